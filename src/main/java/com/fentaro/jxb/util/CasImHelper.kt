/*
 * Wraps the app's OpenIM operations around the backend's HTTP API. Login asks the backend for an
 * IM token for the current user and passes the returned userID and token to ImHelper. The group
 * list is fetched while a loading dialog shows, and is kept in a weakly held cache that is the
 * object's only shared state. Image messages are built from a file path and sent to a group
 * through the OpenIM message manager.
 */
package com.fentaro.jxb.util

import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.log
import com.fentaro.jxb.entity.ImGroupBean
import com.fentaro.jxb.entity.ImLoginResultBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.openim.android.demo.utils.ImHelper
import io.openim.android.sdk.OpenIMClient
import io.openim.android.sdk.listener.OnMsgSendCallback
import io.openim.android.sdk.models.Message
import io.openim.android.sdk.models.OfflinePushInfo
import java.lang.ref.WeakReference
import pers.victor.ext.ActivityMgr
import pers.victor.ext.toast

/**
 * IM辅助类
 */
object CasImHelper {

    /**
     * Held weakly, so the garbage collector may drop the cached list and getGroupList will then
     * request it again; it is only set from a successful response with a non-null result.
     */
    private var GROUP_LIST: WeakReference<ArrayList<ImGroupBean>>? = null

    fun isLogin(): Boolean {
        return ImHelper.isLogin()
    }

    /**
     * 登录IM
     */
    fun loginIm() {

        http {
            url = UrlManager.LOGIN_IM
            httpType = HttpType.POST
            querys = hashMapOf(
                "userId" to CurrentUserHelper.getUserInfo().id,
                "platform" to "2",
            )
            success {
                val response = Gson().fromJson<BaseResponseEntity<ImLoginResultBean>>(
                    it,
                    object : TypeToken<BaseResponseEntity<ImLoginResultBean>>() {}.type
                )
                // A null result skips the IM login and shows no toast, but the line below still
                // logs.
                response.result?.let {
                    ImHelper.login(it.userID, it.token)
                }
                // Here it is the raw response string, because the lambda above has already ended.
                log("IM获取token成功：$it")
            }
            fail {
                toast(it.errorMessage)
            }
        }
    }


    /**
     * On a cache hit success runs right away, before returning; otherwise it runs later from the
     * HTTP callback, and only if the response has a result.
     */
    fun getGroupList(success: ((ArrayList<ImGroupBean>) -> Unit)? = null) {
        val currentActivity = ActivityMgr.currentBaseActivity()
        currentActivity?.showLoadingDialog()

        // 缓存的群组列表仍在时直接返回
        GROUP_LIST?.get()?.let { list ->
            success?.invoke(list)
            // The dialog shown above must be closed on this early return as well, or it would stay
            // on screen.
            ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
            return
        }

        http {
            url = UrlManager.LIST_IM_GROUP
            httpType = HttpType.GET
            success {
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
                val response = Gson().fromJson<BaseResponseEntity<ArrayList<ImGroupBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<ArrayList<ImGroupBean>>>() {}.type
                )
                response.result?.let { groupList ->
                    GROUP_LIST = WeakReference(groupList)
                    success?.invoke(groupList)
                }
                log("IM获取群组列表成功：$it")
            }

            fail {
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
                toast(it.errorMessage)
            }
        }
    }

    /**
     * 发送图片Message
     * @param path 图片全路径
     * @param success 发送成功回调
     * @param fail 发送失败回调
     */
    fun sendImageMessage(
        path: String,
        groupId: String,
        success: (() -> Unit)? = null,
        fail: ((String) -> Unit)? = null
    ) {
        val message = OpenIMClient.getInstance().messageManager.createImageMessageFromFullPath(
            path
        )

        // The receiver user id is an empty string and groupId is set, so the message goes to the
        // group.
        OpenIMClient.getInstance().messageManager.sendMessage(object : OnMsgSendCallback {
            override fun onError(code: Int, error: String?) {
                // Code and text are joined into one string, e.g. code 5 with error "x" gives
                // "code:5,error:x".
                fail?.invoke("code:$code,error:$error")
            }

            override fun onSuccess(message: Message?) {
                success?.invoke()
            }

            override fun onProgress(progress: Long) {
                log("发送中,progress:$progress")
            }
        }, message, "", groupId, OfflinePushInfo())
    }
}
