/*
 * Error code and message handed to a request's fail callback.
 */
package com.fentaro.common.http

data class FailureBean(
    var errorCode: Int = -1,
    var errorMessage: String = ""
)
