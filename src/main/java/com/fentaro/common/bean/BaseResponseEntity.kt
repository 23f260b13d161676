/*
 * Generic response envelope; httpResponse reads its success, code and message fields.
 */
package com.fentaro.common.bean

data class BaseResponseEntity<T>(
    var code: Int,
    var message: String,
    var success: Boolean,
    var result: T,

    )
