/*
 * Holds one event category node, read through Gson. The annotations map short serialized keys onto
 * readable names, and parentCode refers to another category's code.
 */
package com.fentaro.jxb.entity

import com.google.gson.annotations.SerializedName

data class EventCategoryBean(
    val createBy: String?,
    val createTime: String?,
    @SerializedName(value = "fjbm")
    val parentCode: String?,
    val id: String?,
    @SerializedName(value = "lxbm")
    val code: String,
    val lxcj: Int?,
    @SerializedName(value = "lxmc")
    val name: String,
    val px: Int?,
    @SerializedName(value = "sfyxj")
    val hasChildren: Int?,
    val sysOrgCode: Any?,
    val updateBy: Any?,
    val updateTime: Any?
)
