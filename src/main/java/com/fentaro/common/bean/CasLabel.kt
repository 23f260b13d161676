package com.fentaro.common.bean

/**
 * 标签类
 */

class CasLabel(
    val id: String,
    val name: String,
    var selected: Boolean = false
)
