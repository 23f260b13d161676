/*
 * Holds one user's profile as a data class. Only orgCode and orgCodeTxt can be reassigned after
 * construction. Fields typed Any? accept values of any type.
 */
package com.fentaro.jxb.entity

data class UserInfo(
    val address: Any?,
    val avatar: String?,
    val birthday: String?,
    val clientId: Any?,
    val departIds: String?,
    val email: String?,
    val homePath: Any?,
    val id: String,
    var orgCode: String?,
    var orgCodeTxt: String?,
    val phone: String?,
    val post: String?,
    val realname: String?,
    val sex: Int?,
    val status: Int?,
    val telephone: Any?,
    val userBusIdentity: Any?,
    val userIdentity: Int?,
    val username: String,
    val workNo: String?,
    val wxId: Any?
) {
    companion object {
        /**
         * Shared placeholder with an empty id and username. Data-class equality lets callers
         * compare a user against it by value.
         */
        val EMPTY_USER = UserInfo(
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", 1, 0, "", "", 0, "", null, null
        )
    }
}
