/*
 * Holds one user's id, username and password, with avatar and organization name optional and null
 * by default.
 */
package com.fentaro.jxb.entity

data class UserHistoryBean(
    val id: String, val username: String, val password: String, val avatar: String? = null,val orgName:String? = null,
)
