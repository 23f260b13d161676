/*
 * Paints its labels as faint text repeated across its bounds at an angle. The paint is built once
 * from fontSize in sp. setAlpha and setColorFilter change that same paint, so they affect every
 * label drawn afterwards.
 */
package com.fentaro.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import pers.victor.ext.dp

/**
 * The labels drawn as a tiled, rotated text watermark.
 */
class WaterMarkDrawable(
    context: Context,
    private val labels: ArrayList<String>,
    private val degrees: Int,
    fontSize: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1A000000")
        // scaledDensity converts sp to pixels. For example, 16 at a scaledDensity of 2 gives 32
        // px.
        textSize = fontSize * context.resources.displayMetrics.scaledDensity
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        val lineHeight = paint.textSize * 1.5f
        // The widest label sets the horizontal step. With no labels this is 0: the loops still
        // run, but nothing is drawn.
        val textWidth = labels.maxOfOrNull { paint.measureText(it) } ?: 0f
        canvas.save()
        // Rotating about the centre would leave the corners bare, so both loops start half a size
        // before the bounds and run to 1.5 times the size.
        canvas.rotate(degrees.toFloat(), width / 2f, height / 2f)
        var y = -height / 2f
        while (y < height * 1.5f) {
            var x = -width / 2f
            while (x < width * 1.5f) {
                labels.forEachIndexed { i, label -> canvas.drawText(label, x, y + i * lineHeight, paint) }
                x += textWidth + 60.dp
            }
            // Each block is labels.size lines tall plus an 80 dp gap. For example, one label with
            // 32 px text is 48 px plus the gap.
            y += lineHeight * labels.size + 80.dp
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
