package com.fentaro.common.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fentaro.common.R

/**
 * A dialog whose content is its view binding's root; setBottomStyle makes it a full-width sheet
 * at the bottom of the screen.
 */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.CasDialog) {

    abstract fun getViewBinding(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBinding().root)
    }

    fun setBottomStyle() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.BottomDialogAnim)
        }
    }
}
