package com.fentaro.common.http

/**
 * 事件总线bean类
 */
//http 请求 token过期
const val EVENT_TOKEN_EXPIRE = "tokenExpire"
//服务器 更新 正在服务的整体代办总列表
const val EVENT_SERVICE_UPDATE = "service_update"
//服务器 更新 全部代办总列表
const val EVENT_SERVICE_ALL = "service_all"
//服务器 更新 mall 线上订单列表
const val EVENT_MALL_ONLINE = "mall_online"

/**
 * Event bus payload holding a single string, empty by default.
 */
data class HomeEventBean(
    var content: String = ""
)
