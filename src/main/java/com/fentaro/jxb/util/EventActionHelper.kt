/*
 * Sends event-handling operations to the server as a POST to UrlManager.POST_EVENT_HANDLE. The
 * request body is an EventActionParamBean converted to a map. Both doAction overloads call the
 * caller's success callback on success and show the failure's errorMessage as a toast. One
 * overload lets the caller fill any bean fields; the other sets only operationType.
 */
package com.fentaro.jxb.util

import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.toHashMap
import com.fentaro.jxb.entity.EventActionParamBean
import pers.victor.ext.toast

object EventActionHelper {

    fun doAction(
        actionParams: (EventActionParamBean.() -> Unit),
        success: () -> Unit
    ) {
        http {
            url = UrlManager.POST_EVENT_HANDLE
            httpType = HttpType.POST
            // The caller's block runs on a new bean, so any field it leaves unset keeps the bean's
            // default before toHashMap.
            body = EventActionParamBean()
                .apply(actionParams)
                .toHashMap()
            this.success { success.invoke() }
            fail { toast(it.errorMessage) }
        }
    }

    fun doAction(action: String, success: () -> Unit) {
        http {
            url = UrlManager.POST_EVENT_HANDLE
            httpType = HttpType.POST
            body = EventActionParamBean()
                .apply { operationType = action }
                .toHashMap()
            this.success { success.invoke() }
            fail { toast(it.errorMessage) }
        }
    }

    /**
     * 吹哨人（英文）
     */
    val EVENT_ACTION_WHISTLE_BLOWING_ENGLISH: String
            get() = "whistle_blowing_english"
}
