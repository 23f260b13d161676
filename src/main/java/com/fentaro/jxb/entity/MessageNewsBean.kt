/*
 * Carries one news record as thirteen nullable strings; being Serializable, the whole record can
 * be stored or passed as one object.
 */
package com.fentaro.jxb.entity

import java.io.Serializable

data class MessageNewsBean(
    val createBy: String?,
    val createTime: String?,
    val dataType: String?,
    val description: String?,
    val id: String?,
    val image: String?,
    val state: String?,
    val sysOrgCode: String?,
    val title: String?,
    val updateBy: String?,
    val updateTime: String?,
    val video: String?,
    val website: String?
) : Serializable {

    /**
     * Two type codes kept as plain strings rather than an enum: "1" for a web address and "2" for
     * a video.
     */
    companion object {
        /**
         * 网址
         */
        val TYPE_URL = "1"

        /**
         * 视频
         */
        val TYPE_VIDEO = "2"
    }

}
