/*
 * Carries one reminder record as eighteen nullable fields; being Serializable, it can be stored or
 * passed whole.
 */
package com.fentaro.jxb.entity

import java.io.Serializable

/**
 * endTime is typed Any? while startTime is String?, so endTime needs a type check before use.
 */
data class MessageReminderBean(
    val author: String?,
    val content: String?,
    val contentAbstract: String?,
    val createBy: String?,
    val createTime: String?,
    val endTime: Any?,
    val id: String?,
    val messageColumn: String?,
    val messageColumn_dictText: String?,
    val publishingUnit: String?,
    val source: String?,
    val startTime: String?,
    val status: String?,
    val subtitle: String?,
    val sysOrgCode: String?,
    val title: String?,
    val updateBy: String?,
    val updateTime: String?
) : Serializable
