package com.fentaro.jxb.entity

import java.io.Serializable

/**
 * One status step of an event with its process items; list is nullable.
 */
data class EventProcessRecordBean(val list: List<ProcessItemBean>?,
                                  val operateName: String?,  //状态名称
                                  val status: String?   //状态 1打开 2已派遣 3处理 4审核 5已反馈 6 已评价 7关闭
) : Serializable
