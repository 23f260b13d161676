/*
 * Wraps a response payload; success depends only on error being null.
 */
package com.fentaro.resident.bean

data class RBaseResponseEntity<T>(
	var message: String,
	var error: RError?,
	var data: T?
) {
	fun isSuccess() = error == null
}
