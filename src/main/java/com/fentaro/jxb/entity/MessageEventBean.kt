/*
 * Message event record in which all seven fields are nullable strings, read flag included.
 */
package com.fentaro.jxb.entity

data class MessageEventBean(
    val busId: String?,
    val busType: String?,
    val msgContent: String?,
    val msgId: String?,
    val msgTime: String?,
    val readFlag: String?,
    val title: String?
)
