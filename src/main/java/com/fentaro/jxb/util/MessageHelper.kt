/*
 * Marks one message as read by formatting msgId into UrlManager.READ_MESSAGE; the success callback
 * is optional.
 */
package com.fentaro.jxb.util

import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http

object MessageHelper {

    fun postReadMessage(msgId: String, success: (() -> Unit)? = null) {
        http {
            url = String.format(UrlManager.READ_MESSAGE, msgId)
            this.success { success?.invoke() }
        }
    }
}
