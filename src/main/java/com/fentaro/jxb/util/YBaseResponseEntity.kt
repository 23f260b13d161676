/*
 * Holds a reply with a success flag, an error message and one data value.
 */
package com.fentaro.jxb.util

data class YBaseResponseEntity<T>(
    val result: Boolean,        // 是否成功
    val msg: String,            // 错误提示
    val data: T               // 返回资源数据
) {
    val success: Boolean
        get() = result
}
