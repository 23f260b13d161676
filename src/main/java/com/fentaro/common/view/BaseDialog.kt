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

    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract fun getViewBinding(): ViewBinding

    /**
     * The sheet's height in pixels, used by setBottomStyle.
     */
    fun setHeight(height: Int) {
        mHeight = height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBinding().root)
    }

    fun setBottomStyle() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mHeight)
            setWindowAnimations(R.style.BottomDialogAnim)
        }
    }
}
