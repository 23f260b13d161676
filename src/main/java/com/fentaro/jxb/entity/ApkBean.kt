/*
 * Version record with a download url; hasNewVersion holds only when versionCode exceeds 2013.
 */
package com.fentaro.jxb.entity

data class ApkBean(
    val content: String?,
    val url: String,
    val versionCode: Int,
    val versionName: String
){
    fun hasNewVersion():Boolean{
        return versionCode>2013
    }
}
