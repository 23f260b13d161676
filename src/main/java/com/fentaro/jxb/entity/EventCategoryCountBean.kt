/*
 * Pairs a category's event count with its name and turns it into a chart entry that carries
 * itself.
 */
package com.fentaro.jxb.entity

data class EventCategoryCountBean(
    val count: Float,
    val eventCategory: String,
    val eventCategoryName: String
) {
    fun toChartDataBean(): ChartDataBean<EventCategoryCountBean> {
        return ChartDataBean(eventCategoryName, count, this)
    }
}
