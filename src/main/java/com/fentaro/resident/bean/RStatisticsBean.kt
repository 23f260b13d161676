/*
 * Holds house, registered and unregistered counts as nullable text.
 */
package com.fentaro.resident.bean

data class RStatisticsBean(
    val houseCount: String?,
    val registerCount: String?,
    val unregisterCount: String?
)
