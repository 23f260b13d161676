/*
 * Login response with a token, the user info and a nullable list of departments.
 */
package com.fentaro.jxb.entity

data class LoginResultBean(
    val token: String,
    val userInfo: UserInfo,
    val departs: List<DepartBean>?
)
