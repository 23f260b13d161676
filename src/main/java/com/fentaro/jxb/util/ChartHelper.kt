/*
 * Sets up MPAndroidChart horizontal bar, pie and line charts and fills them with data. The init
 * methods set fixed appearance, and the setData overloads turn ChartDataBean lists, or random
 * values, into entries, data sets and axis label formatters. All text uses one light typeface,
 * loaded lazily from assets through Common.context on first use. The line-chart setData methods
 * style a data set only when the chart has none yet; later calls just swap entries. A
 * HorizontalBarChart extension at the end turns the selection listener interface into a single
 * lambda that gets only non-null entries.
 */
package com.fentaro.jxb.util

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.fentaro.common.Common
import com.fentaro.common.utils.log
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.ChartDataBean
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils

object ChartHelper {
    fun initChartSetting(chart: HorizontalBarChart) {
        // Replaces the default renderer with a custom one built from this chart's own animator and
        // viewport handler; the custom highlighter below is installed the same way.
        chart.renderer = CasHorizontalBarChartRenderer(chart, chart.animator, chart.viewPortHandler)
        chart.setTouchEnabled(true)
        chart.setDrawValueAboveBar(true)
        chart.setHighlighter(CasHorizontalBarHighlighter(chart))
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        // no description text
        chart.description.isEnabled = false

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60)
        chart.setPinchZoom(false)

        chart.setDrawGridBackground(false)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.typeface = tfLight
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // A granularity of 0 sets no minimum step between labels, so the label count set in
        // setData decides where labels fall.
        xAxis.granularity = 0f

        val leftAxis = chart.axisLeft
        leftAxis.typeface = tfLight
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        // Both value axes start at 0, so every bar grows from zero, not from the smallest value.
        leftAxis.axisMinimum = 0f
        leftAxis.isEnabled = false
        // Adds 25 percent of the value range as headroom past the largest bar, leaving space for
        // the value text drawn above it.
        leftAxis.spaceTop = 25f

        val rightAxis = chart.axisRight
        rightAxis.typeface = tfLight
        rightAxis.setDrawAxisLine(true)
        rightAxis.setDrawGridLines(false)
        rightAxis.axisMinimum = 0f

        chart.setFitBars(true)
        // Runs a 2500 ms animation that grows the bars along the value direction each time the
        // chart is drawn fresh.
        chart.animateY(2500)

        val legend = chart.legend
        legend.isEnabled = false
        // Resolves to the lambda extension at the end of this object, so only non-null selected
        // entries are logged.
        chart.setOnChartValueSelectedListener {
            log("setOnChartValueSelectedListener:" + it)
        }
    }

    /**
     * Loaded once, on first access, from the app assets; Common.context must be ready by the time
     * any chart method runs.
     */
    private val tfLight by lazy {
        Typeface.createFromAsset(Common.context.assets, "OpenSans-Light.ttf")
    }

    /**
     * Sixteen slice colors; when there are more slices than colors, the data set reuses them from
     * the start.
     */
    val PIE_COLORS = intArrayOf(
        Color.parseColor("#61BEF0"),
        Color.parseColor("#5AEAAE"),
        Color.parseColor("#FDCD4D"),
        Color.parseColor("#5A79F7"),
        Color.parseColor("#A5EA9F"),
        Color.parseColor("#F3AE75"),
        Color.parseColor("#F4A5EC"),
        Color.parseColor("#F8F876"),
        Color.parseColor("#367C3D"),
        Color.parseColor("#2C44AA"),
        Color.parseColor("#61D0D1"),
        Color.parseColor("#B0513E"),
        Color.parseColor("#B29167"),
        Color.parseColor("#F28381"),
        Color.parseColor("#C656A0"),
        Color.parseColor("#A5FFE2")
    )


    /**
     * Keeps the first maxCount items in their given order and only then sorts them. For values [5,
     * 9, 2] and maxCount 2, the kept items are [5, 9], not the two largest.
     */
    fun setData(chart: HorizontalBarChart, data: List<ChartDataBean<*>>, maxCount: Int = 10) {
        val values = ArrayList<BarEntry>()
        val sublist = if (data.size > maxCount) {
            data.subList(0, maxCount)
        } else {
            data
        }
        // Sorting ascending by value makes each bar's index its rank, and each entry carries its
        // bean so the axis formatter can read its name.
        val sortList = sublist.sortedBy {
            it.value
        }
        sortList.forEachIndexed { index, it ->
            values.add(
                BarEntry(
                    index * 1f, it.value, it
                )
            )
        }
        log("values:" + values)

        var set1: BarDataSet

        // Any existing data is cleared and a fresh data set is always built, so styling is
        // reapplied on every call.
        if (chart.data != null && chart.data!!.dataSetCount > 0) {

            chart.clear()
        }

        set1 = BarDataSet(values, "")
        set1.isHighlightEnabled = true
        // A highlight alpha of 0 makes the tap overlay invisible, while the selection listener
        // still fires.
        set1.highLightAlpha = 0
        set1.setDrawIcons(false)

        // Values are truncated, not rounded, to whole numbers: 7.9 shows as "7".
        set1.valueFormatter = IValueFormatter { value, _, _, _ ->
            value.toInt().toString()
        }


        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        data.setValueTypeface(tfLight)
        // Each bar takes 0.7 of one x unit, leaving a gap of 0.3 between neighbouring bars.
        data.barWidth = 0.7f

        chart.data = data
        chart.xAxis.setLabelCount(sortList.size, false)
        // The formatter holds this call's values list, so it stays in step with the data it
        // replaces. Positions that hit an entry show that bean's name; any other position, such as
        // 0.5, shows "item 0.5".
        chart.xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                values.forEach {
                    if (value == it.x) {
                        val data = it.data as ChartDataBean<*>
                        return data.name
                    }
                }
                return "item " + value
            }
        }
    }

    /**
     * Each slice gets a random size in [range/5, range*6/5); with range 10, from 2 up to 12. The
     * four resource colors repeat for more than four slices.
     */
    fun setData(chart: PieChart, count: Int, range: Float) {
        val parties = ArrayList<PieEntry>()
        for (i in 0 until count) {
            parties.add(PieEntry((Math.random() * range).toFloat() + range / 5))
        }
        val dataSet = PieDataSet(parties, "Election Results")
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f

        // add colors
        val colors = ArrayList<Int>()
        colors.add(ColorUtils.getColor(R.color.tag_blue))
        colors.add(ColorUtils.getColor(R.color.tag_green))
        colors.add(ColorUtils.getColor(R.color.tag_yellow))
        colors.add(ColorUtils.getColor(R.color.colorPrimary))

        dataSet.setColors(colors)
        // The value label lines start at 80 percent of the radius, with a first segment of 0.3 and
        // a second of 0.4, so labels sit outside the slices.
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.3f
        dataSet.valueLinePart2Length = 0.4f
        dataSet.valueLineColor = ColorUtils.getColor(R.color.color_999)

        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

        val data = PieData(dataSet)
        // Paired with setUsePercentValues(true) from initPieChartSetting, labels show each slice's
        // share: slices 1 and 3 read 25 % and 75 %.
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(ColorUtils.getColor(R.color.color_999))
        data.setValueTypeface(tfLight)
        chart.data = data

        // undo all highlights
        chart.highlightValues(null)

        chart.invalidate()
    }

    /**
     * The local maxCount shadows the parameter and becomes min(size, maxCount). For 6 items and
     * maxCount 4, only the first four appear, and percentages are shares of those four alone.
     */
    fun setData(chart: PieChart, chartData: List<ChartDataBean<*>>, maxCount: Int = 4) {
        val parties = ArrayList<PieEntry>()
        val maxCount = if (chartData.size <= maxCount) {
            chartData.size
        } else {
            maxCount
        }
        val shownData = chartData.subList(0, maxCount)
        shownData.forEach {
            parties.add(PieEntry((it.value).toFloat()))
        }
        val dataSet = PieDataSet(parties, "Election Results")
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f

        // add colors
        dataSet.setColors(PIE_COLORS.toList())

        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.3f
        dataSet.valueLinePart2Length = 0.4f
        dataSet.valueLineColor = ColorUtils.getColor(R.color.color_999)

        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(ColorUtils.getColor(R.color.color_999))
        data.setValueTypeface(tfLight)
        chart.data = data

        // undo all highlights
        chart.highlightValues(null)

        chart.invalidate()
    }


    fun initPieChartSetting(chart: PieChart) {
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false

        chart.setExtraOffsets(5f, 10f, 5f, 5f)

        // A friction of 0.95 lets a flung rotation coast for a while before it stops.
        chart.dragDecelerationFrictionCoef = 0.95f

        chart.setCenterTextTypeface(tfLight)

        // This call replaces the offsets set above, so the chart keeps 20 on the left and right
        // and 0 at the top and bottom.
        chart.setExtraOffsets(20f, 0f, 20f, 0f)

        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)

        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)

        // The hole covers 48 percent of the radius, and the translucent ring shows from there out
        // to 51 percent, at alpha 110.
        chart.holeRadius = 48f
        chart.transparentCircleRadius = 51f

        chart.setDrawCenterText(true)

        chart.rotationAngle = 0f
        // enable rotation of the chart by touch
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true

        // Animates the slices in over 1400 ms with an ease-in-out curve.
        chart.animateY(1400, Easing.EaseInOutQuad)

        val legend = chart.legend
        // The legend's placement is set, but the legend stays hidden by the last line.
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDrawInside(false)
        legend.isEnabled = false
    }

    fun initLineChartSetting(chart: LineChart) {
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false

        chart.setTouchEnabled(true)

        chart.setDrawGridBackground(false)
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)
        chart.setPinchZoom(true)


        val xAxis = chart.xAxis
        xAxis.textColor = ColorUtils.getColor(R.color.color_666)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1.0f // only intervals of 1
        // Starting the axis at -0.5 places the point at x = 0 half a unit in from the left edge,
        // not on the edge.
        xAxis.axisMinimum = -0.5f//设置X轴起始坐标偏移

        val leftAxis = chart.getAxisLeft()
        leftAxis.textColor = ColorUtils.getColor(R.color.color_666)

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        // The horizontal grid lines are dashed, 10 px on and 10 px off.
        leftAxis.enableGridDashedLine(10f, 10f, 0f)

        chart.animateX(1500)

        val legend = chart.getLegend()
        legend.isEnabled = false
    }

    /**
     * Fills x = 0..count-1 with random values in [0, range). The month label formatter (x 0 →
     * "1月", x 11 → "12月") is installed only when the chart has no data yet.
     */
    fun setData(chart: LineChart, count: Int, range: Float) {
        val values = ArrayList<Entry>()
        chart.xAxis.setLabelCount(count, false)
        for (i in 0 until count) {
            val value = (Math.random() * range).toFloat()
            values.add(Entry(i.toFloat(), value))
        }

        val set1: LineDataSet

        // With a data set already present, only its entries change; the three notify calls
        // recompute the data set, the data and then the chart's axis ranges, in that order.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            set1.setEntries(values)
            set1.notifyDataSetChanged()
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            chart.xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
                (value.toInt() + 1).toString() + "月"
            }
            // create a dataset and give it a type
            set1 = LineDataSet(values, null)

            set1.setDrawIcons(false)

            set1.setValueTextColor(ColorUtils.getColor(R.color.color_666))
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.15f
            // 设置圆点的颜色
            set1.setCircleColor(ColorUtils.getColor(R.color.colorPrimary))
            // 设置拆线宽度
            set1.lineWidth = 1.0f
            set1.circleRadius = 2f
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f


            set1.color = ColorUtils.getColor(R.color.colorPrimary)

            set1.valueTextSize = 9f

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f)

            // set the filled area
            set1.setDrawFilled(true)
            // The fill reaches down to the left axis minimum, read each time the fill is drawn.
            set1.fillFormatter = IFillFormatter { _, _ -> chart.getAxisLeft().getAxisMinimum() }


            // Below API 18 the gradient drawable is not used, and a flat black fill is set
            // instead.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(Common.context, R.drawable.fade_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLACK
            }

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets

            // create a data object with the datasets
            val data = LineData(dataSets)

            // set data
            chart.data = data


        }
    }

    /**
     * Each entry's data is the bean's name, and that name is what the axis formatter shows for the
     * position.
     */
    fun setData(chart: LineChart, chartData: List<ChartDataBean<*>>) {
        val values = ArrayList<Entry>()
        chart.xAxis.setLabelCount(chartData.size, false)
        chartData.forEachIndexed { index, chartDataBean ->
            values.add(Entry(index.toFloat(), chartDataBean.value, chartDataBean.name))
        }


        val set1: LineDataSet

        // The axis formatter reads this call's lists, so labels follow the latest data.
        chart.xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            val filterValue = values.filter {
                it.x == value
            }
            // The position must equal an entry's x exactly. Otherwise it is truncated to an index,
            // so 1.5 shows chartData[1].name.
            filterValue.firstOrNull()?.data?.toString() ?: chartData[value.toInt()].name
        }
        // When data already exists, only the entries are swapped. The styling set in the else
        // branch is applied only the first time.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            set1.setEntries(values)
            set1.notifyDataSetChanged()
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, null)

            set1.setDrawIcons(false)

            set1.setValueTextColor(ColorUtils.getColor(R.color.color_666))
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.15f
            // 设置圆点的颜色
            set1.setCircleColor(ColorUtils.getColor(R.color.colorPrimary))
            // 设置拆线宽度
            set1.lineWidth = 1.0f
            set1.circleRadius = 2f
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f


            set1.color = ColorUtils.getColor(R.color.colorPrimary)

            set1.valueTextSize = 9f

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f)

            // set the filled area
            set1.setDrawFilled(true)
            // The fill boundary is the same as in the random-data overload: the left axis minimum,
            // read at draw time.
            set1.fillFormatter = IFillFormatter { dataSet, dataProvider -> chart.getAxisLeft().getAxisMinimum() }


            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(Common.context, R.drawable.fade_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLACK
            }

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets

            // create a data object with the datasets
            val data = LineData(dataSets)

            // set data
            chart.data = data


        }
    }
}

/**
 * crossinline is needed because the lambda is called from inside the listener object, not directly
 * in this function.
 */
inline fun HorizontalBarChart.setOnChartValueSelectedListener(crossinline onChartValueSelectedListener: (e: Entry) -> Unit) {
    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            // A null entry skips the callback, so callers get only non-null entries.
            e?.let(onChartValueSelectedListener)
        }

        // Deselection is ignored; callers hear nothing when a highlight is cleared.
        override fun onNothingSelected() {

        }
    })
}
