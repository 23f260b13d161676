/*
 * Renders an activity's whole window into a PNG file for the tests and the launch run, and returns
 * the bitmap so callers can inspect its pixels. The main looper is drained first, so pending UI
 * work appears in the picture.
 */
package com.fentaro.jxb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

object Screenshots {
    /** Draws the activity's decor view into a bitmap and writes it as PNG. */
    fun capture(activity: Activity, file: File): Bitmap {
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        // A window that was never laid out has zero size, which createBitmap rejects. In that case
        // it is measured and laid out at the full display size, for example 720x1280 px for
        // 360x640 dp at xhdpi.
        if (decor.width == 0 || decor.height == 0) {
            val dm = activity.resources.displayMetrics
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels)
        }
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bmp
    }
}
