/*
 * Holds an error code and message, either of which may be null.
 */
package com.fentaro.resident.bean

data class RError(
    val code: String?,
    val message: String?,
)
