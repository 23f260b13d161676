/*
 * Encrypts each outgoing request body and decrypts each incoming response body for the OkHttp
 * client it is added to. intercept reads the original body as UTF-8 text, hands it to
 * RSAHelper.encryptRSABase64 and sends the Base64 result with the original method and URL. The
 * response text is Base64-decoded and passed to RSAHelper.decryptRSA. A new response carrying the
 * plain text then replaces the old one, so callers read ordinary text.
 */
package com.fentaro.resident.util

import android.text.TextUtils
import android.util.Base64
import com.fentaro.common.utils.log
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * 数据加解密拦截器
 */
class RDataEncryptInterceptor : Interceptor {
    private val TAG = this.javaClass.simpleName
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //以下为加密动作↓
        //#1获取未加密的原始请求体
        val oldRequestBody = request.body
        //#2将RequestBody数据以字符串形式取出来
        val buffer = Buffer()
        // With no body the buffer stays empty, so an empty string is what gets encrypted.
        if (oldRequestBody != null) {
            oldRequestBody.writeTo(buffer)
        }
        val oldBodyStr = buffer.readUtf8()
        buffer.close()
        log(TAG, "the old body str is :$oldBodyStr")
        //#3对请求数据进行RSA加密并转为Base64
        val base64 = RSAHelper.encryptRSABase64(oldBodyStr)
        //将此加密的数据进行二次封装（设置mediaType为json样式）
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val newRequestBody = RequestBody.create(mediaType, base64)
        //#4基于经过加密后的请求体创建新请求
        val requestBuilder = request.newBuilder().header("Content-type", newRequestBody.contentType().toString())
        val newRequest = requestBuilder.header("Content-Length", newRequestBody.contentLength().toString())
                .method(request.method, newRequestBody).build()
        //↑在发送请求之前，到这里为止，我们完成了对数据的加密处理

        //触发请求
        val response = chain.proceed(newRequest)

        //以下为解密动作↓
        //#6获取加密后的响应体
        val responseBody = response.body

        //#7将请求到的数据转化为字符串，在回调中我们使用的是字符串，
        // 现在我们事先对他进行解密的操作，再按原来的方式进行解析回调响应
        val old = responseBody?.string()

        // The body above was consumed by string(), which is why a new ResponseBody is built at the
        // end instead of reusing the old one.
        log(TAG, "oldResponseBodyStr: $old")

        // A body that is not in the encrypted form (an error page, an empty body) is handed on as
        // it came, for the caller's failure handling.
        val decryptedBodyStr = try {
            val encryptedBytes: ByteArray = Base64.decode(old, Base64.DEFAULT)
            log(TAG, "base64: $encryptedBytes")

            val decrypt: ByteArray = RSAHelper.decryptRSA(encryptedBytes)

            // String(bytes) decodes with the platform default charset, which is UTF-8 on Android.
            String(decrypt)
        } catch (e: Exception) {
            // A null body falls back to an empty string, which the check below turns into the
            // fixed error text.
            old ?: ""
        }
        log(TAG, "decrypt: $decryptedBodyStr")
        //#8将原始字符串用新的创建的方式变成新的body
        //现回复体数据
        val newResponseBodyStr = if (TextUtils.isEmpty(decryptedBodyStr)) "data decrypy error" else decryptedBodyStr
        //   6  创建新的ResponseBody
        val newResponseBody = ResponseBody.create(mediaType, newResponseBodyStr)
        //将新的ResponseBody设置到response中
        return response.newBuilder().body(newResponseBody).build()
    }
}
