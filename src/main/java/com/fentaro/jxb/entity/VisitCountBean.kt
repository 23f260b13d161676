/*
 * Pairs two counts, both carried as strings rather than numbers.
 */
package com.fentaro.jxb.entity

data class VisitCountBean(
    val activeCount: String,
    val followCount: String
)
