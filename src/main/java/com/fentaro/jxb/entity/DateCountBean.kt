/*
 * Holds one month's count and turns it into chart data, labelled with the month number followed by
 * 月.
 */
package com.fentaro.jxb.entity

data class DateCountBean(
        //统计数量
        val count: Float,
        //日期描述（时间段）
        val dateStr: String,
        //月份
        val month: Int) {

    /**
     * 用于展示的月份字段
     */
    val monthStr
        get() = "${month}月"

    fun toChartDataBean(): ChartDataBean<DateCountBean> {
        return ChartDataBean(monthStr, count, this)
    }
}
