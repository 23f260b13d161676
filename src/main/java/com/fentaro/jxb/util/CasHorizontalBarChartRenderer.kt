package com.fentaro.jxb.util

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 横向柱状图：柱子两端画成圆角
 */
class CasHorizontalBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : HorizontalBarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, set: IBarDataSet, index: Int) {
        for (j in 0 until set.entryCount) {
            prepareBarRect(set.getEntryForIndex(j))
            mRenderPaint.color = set.getColor(j)
            // Half the bar's thickness, so each end is a half circle (less for a bar shorter than
            // it is thick).
            val radius = minOf(mBarRect.height(), mBarRect.width()) / 2f
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
        }
    }
}
