/*
 * Holds one organization's score figures, all as nullable Strings rather than numbers.
 */
package com.fentaro.jxb.entity

data class OrgScoreBean(

    val orgCode: String?,
    val orgName: String?,
    val resolvedPoint: String?,
    val responsePoint: String?,
    val satisfiedPoint: String?,
    val totalPoint: String?,
    val onTimeHandlePoint: String?

)
