/*
 * Holds one wish record as a value. Implementing Serializable lets instances go through Java
 * serialization. Only id and community must be non-null.
 */
package com.fentaro.jxb.entity

import java.io.Serializable

data class WishBean(
    val community: String,
    val community_dictText: String?,
    val content: String?,
    val id: String,
    val picture: String?,
    val reportTime: String?,
    val state: String?,
    val state_dictText: String?,
    val sysOrgCode: String?,
    val userName: String?,
    val userPhone: String?
) : Serializable
