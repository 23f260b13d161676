/*
 * Holds one event type's handled-event count and turns it into a pie chart entry labelled by type
 * name.
 */
package com.fentaro.jxb.entity

//  街道、部门处理事件量统计
data class EventTypeCountBean(
        val count: String,   //处理事件量
        val eventType: String,  //事件类别，对应eventType
        val eventTypeName: String  //事件类别名称
) {
    //构建饼状图
    fun toChartDataBean(): ChartDataBean<EventTypeCountBean> {
       // The count string is parsed to a float for the slice value, so "12" becomes 12.0f.
       return ChartDataBean(eventTypeName,count.toFloat(),this)
    }
}
