/*
 * Wraps an organisation's count in a ChartDataBean with its name (empty when null), the count as a
 * Float, and the object itself.
 */
package com.fentaro.jxb.entity

open class OrgCountBean(
    val count: Int,
    val orgCode: String,
    val orgName: String?,
    val rank: Int? = null
) {

    fun toChartDataBean(): ChartDataBean<OrgCountBean> {
        return ChartDataBean(orgName ?: "", count.toFloat(), this)
    }
}
