/*
 * Holds one online check-in record. Only id is non-null, and being Serializable lets the whole
 * object be stored with Java serialization, for example in a Bundle.
 */
package com.fentaro.jxb.entity

import java.io.Serializable

data class OnlineCheckInBean(
    val area: String?,
    val area_dictText: String?,
    val community: String?,
    val communityName: Any?,
    val community_dictText: String?,
    val createBy: String?,
    val createTime: String?,
    val id: String,
    val registerStatus: Any?,
    val registerTime: String?,
    val sysOrgCode: Any?,
    val telephone: String?,
    val unit: String?,
    val unit_dictText: String?,
    val updateBy: String?,
    val updateTime: String?,
    val userId: String?,
    val userName: String?,
    val way: String?,
    val way_dictText: String?,
    val address: String?,
) : Serializable
