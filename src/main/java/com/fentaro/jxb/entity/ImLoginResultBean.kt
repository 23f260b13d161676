/*
 * Holds an IM login response: a token, a user ID and a Long expiry time.
 */
package com.fentaro.jxb.entity

data class ImLoginResultBean(
    val expiredTime: Long,
    val token: String,
    val userID: String
)
