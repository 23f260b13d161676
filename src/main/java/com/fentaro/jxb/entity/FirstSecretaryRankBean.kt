package com.fentaro.jxb.entity

/**
 * Description:第一书记排名
 */

class FirstSecretaryRankBean(
    val id: String?,
    val name: String?,
    val grid: String?,
    val position: String?,
    val score: String?,
    val rank: Int? = null
)
