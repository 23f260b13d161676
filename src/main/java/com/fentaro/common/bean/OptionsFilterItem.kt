package com.fentaro.common.bean

//筛选 item 的实体类
class OptionsFilterItem(
    val id: String,
    val name: String,
    var selected: Boolean = false
)
