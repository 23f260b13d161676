package com.fentaro.jxb.entity

import com.fentaro.jxb.util.StatDateTypeEnum

/**
 * 日期查询类
 */
class DateQueryBean(
    val dateTypeEnum: StatDateTypeEnum,
    //参数值
    var param: Int = 0
)
