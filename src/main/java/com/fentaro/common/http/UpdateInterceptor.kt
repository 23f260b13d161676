/*
 * Adds an X-Version-Code header with the app's version code to each outgoing request whose URL is
 * not in a small set taken from UrlManager, then passes the rebuilt request down the chain.
 */
package com.fentaro.common.http

import com.blankj.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为非白名单请求添加版本号请求头
 */
class UpdateInterceptor : Interceptor {
    private val mWhiteList by lazy {
        hashSetOf(
            UrlManager.GET_APK_LATEST,
            UrlManager.LIST_PERMISSION,
            UrlManager.GET_USER_INFO,
            UrlManager.SELECT_DEPART,
            UrlManager.LOGIN
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // 白名单地址过滤
        if (!mWhiteList.contains(request.url.toString())) {
            // The check compares the whole URL string, so a whitelisted endpoint called with a
            // query string no longer matches and still gets the header.
            requestBuilder.addHeader("X-Version-Code", AppUtils.getAppVersionCode().toString())
        }

        return chain.proceed(requestBuilder.build())
    }
}
