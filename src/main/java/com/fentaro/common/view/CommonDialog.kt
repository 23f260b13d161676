/*
 * Shows a two-button confirmation dialog. The constructor fills in the title and message, then
 * wires both buttons so that each runs its callback and closes the dialog. Chained setters add the
 * left callback and the button labels. showDialog then displays the window and resizes it. A close
 * is skipped when the owner activity is missing or destroyed.
 */
package com.fentaro.common.view

import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.fentaro.common.R
import com.fentaro.common.databinding.DialogCommonBinding
import pers.victor.ext.click
import pers.victor.ext.dp

/**
 * 通用弹框
 */
class CommonDialog(
    title: String,
    info: String,
    aty: Activity,
    rightCallback: (() -> Unit)?,
) : AlertDialog(aty, R.style.LoadingDialog) {
    /**
     * Inflated on first use inside init, so setView and the text assignments all work on the same
     * view tree.
     */
    private val mBinding by lazy { DialogCommonBinding.inflate(layoutInflater) }
    private var leftCallback: (() -> Unit)? = null

    init {
        setView(mBinding.root)
        mBinding.apply {
            commonTitle.text = title
            commonInfo.text = info
            tvCommonLeft.click {
                // Read at click time, so a callback given later through setLeftCallback still
                // runs. When it is null, the button only closes the dialog.
                leftCallback?.invoke()
                dismiss()
            }
            tvCommonRight.click {
                rightCallback?.invoke()
                dismiss()
            }
        }
        // dismiss checks this owner before closing.
        setOwnerActivity(aty)
    }

    fun setLeftCallback(callback: () -> Unit): CommonDialog {
        leftCallback = callback
        return this
    }

    fun setLeftText(text: String): CommonDialog {
        mBinding.tvCommonLeft.text = text
        return this
    }

    fun setRightText(text: String): CommonDialog {
        mBinding.tvCommonRight.text = text
        return this
    }

    override fun dismiss() {
        // Does nothing when the owner is null or destroyed, so the buttons close the dialog only
        // while its activity is alive.
        if (ownerActivity != null && ownerActivity?.isDestroyed == false) {
            super.dismiss()
        }
    }

    fun showDialog() {
        // The window attributes are changed only after show has run.
        super.show()
        window!!.apply {
            val layoutParams = attributes
            layoutParams.apply {
                dimAmount = 0.6f
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // A fixed width of 290dp is converted to pixels, and the height follows the
                // content.
                width = 290.dp
            }
            onWindowAttributesChanged(layoutParams)
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
    }

}
