/*
 * Maps each of three message categories to a string id and display name.
 */
package com.fentaro.jxb.entity

enum class MessageTypeEnum(val id: String, val messageTypeName: String) {
    EVENT("1", "诉求提醒"),
    NEWS("2", "新闻资讯"),
    MESSAGE("3", "消息提醒"),
}
