package com.fentaro.jxb.util

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.HorizontalBarHighlighter
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider

/**
 * 横向柱状图：点在某一行的任意位置（包括左侧的名称）都选中该行的柱子
 */
class CasHorizontalBarHighlighter(chart: BarDataProvider) : HorizontalBarHighlighter(chart) {

    override fun getHighlight(x: Float, y: Float): Highlight? {
        val content = mChart.viewPortHandler.contentRect
        if (y < content.top || y > content.bottom) return null
        // A touch left or right of the bars (on the axis labels or past the bar's end) is moved
        // into the content area on the same row.
        return super.getHighlight(x.coerceIn(content.left, content.right), y)
    }
}
