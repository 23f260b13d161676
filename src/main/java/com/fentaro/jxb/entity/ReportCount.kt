package com.fentaro.jxb.entity

/**
 * Every count may be null, and the yearly satisfaction rate arrives as text.
 */
data class ReportCount(
    val monthCount: Int?,//月计
    val quarterCount: Int?,//季计
    val todayCount: Int?,//今日收到诉求数
    val yearCount: Int?,//年计
    val yearSatisfactionRate: String?//年化满意率
)
