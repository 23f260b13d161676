/*
 * Holds a list reply made of a success flag, an error message and items that may be null.
 */
package com.fentaro.jxb.util

data class YBaseListResponseEntity<T>(
    val result: Boolean,        // 是否成功
    val msg: String,            // 错误提示
    val resultList: List<T>?        // 返回资源列表
) {
    val success: Boolean
        get() = result
}
