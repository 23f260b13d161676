/*
 * Adds headers to each request on the shared OkHttp client: always a fixed client type, plus the
 * stored token and work number when those preferences are non-empty.
 */
package com.fentaro.common.http

import com.blankj.utilcode.util.ObjectUtils
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pers.victor.ext.spGetString

/**
 * 添加 request header: X-Client-Type ； X-Access-Token ； x-work-no
 */

class CasHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so a newly saved token applies to the next call.
        val token = spGetString("token")
        val request: Request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("X-Client-Type", "app")
        if (ObjectUtils.isNotEmpty(token)) {
            builder.addHeader("X-Access-Token", token)
        }
        val workNo = spGetString("workNo")
        if (ObjectUtils.isNotEmpty(workNo)) {
            // OkHttp rejects non-ASCII header values, so the work number is sent percent-encoded
            // as UTF-8.
            val encodedWorkNo = URLEncoder.encode(workNo, "utf-8")
            builder.addHeader("x-work-no", encodedWorkNo)
        }
        return chain.proceed(builder.build())
    }

}
