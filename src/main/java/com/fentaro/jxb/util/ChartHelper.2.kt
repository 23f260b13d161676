package com.fentaro.jxb.util

import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Wraps the listener interface so callers pass only a lambda taking the selected entry.
 */
inline fun HorizontalBarChart.setOnChartValueSelectedListener(crossinline onChartValueSelectedListener: (e: Entry?) -> Unit) {
    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            // A null entry never reaches the callback, and clearing the selection does nothing.
            e?.let(onChartValueSelectedListener)
        }

        override fun onNothingSelected() {

        }
    })
}
