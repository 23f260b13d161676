/*
 * Holds one ranking row; Gson maps the szOrgName and totalValue keys onto department and score.
 */
package com.fentaro.jxb.entity

import com.google.gson.annotations.SerializedName

data class DoubleScoreBean(
    // 排名
   val rank: String,
    // 名字
    val realname: String,
    // 部门
    @SerializedName("szOrgName") val department: String,
    // 总评分
    @SerializedName("totalValue") val score: String
)
