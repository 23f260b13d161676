/*
 * Shows the loading layout in a dialog with a transparent background that is cancelled by touching
 * outside it. The dialog is tied to its activity, and dismissing is skipped once that activity is
 * gone.
 */
package com.fentaro.common.view

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.fentaro.common.R
import pers.victor.ext.inflate

class LoadingDialog(aty: Activity) : AlertDialog(aty) {

    private val view: View by lazy { inflate(R.layout.loading_dialog) }


    init {
        setView(view)
        setOwnerActivity(aty)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
    }

    override fun dismiss() {
        // Returns without doing anything when there is no owner or it is destroyed, so late
        // dismiss calls do nothing.
        if (ownerActivity == null || ownerActivity!!.isDestroyed) return
        super.dismiss()
    }

    fun show(message: CharSequence) {
        super.show()
        // Remove the background dimming behind the dialog
        window!!.attributes.apply {
            dimAmount = 0F
            this@LoadingDialog.onWindowAttributesChanged(this)
        }
    }

}
