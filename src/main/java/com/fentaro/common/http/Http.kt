package com.fentaro.common.http

import com.blankj.utilcode.util.ObjectUtils

/**
 * 自定义httpClient API
 */

class Http {
    lateinit var url: String
    var httpType: HttpType = HttpType.GET
    var paramsBody: String? = null
    var body: HashMap<String, Any>? = null
    var querys: HashMap<String, Any>? = null

    //file 路径
    var filePath: String? = null

    internal var success: ((result: String) -> Unit)? = null
    internal var fail: ((result: FailureBean) -> Unit)? = null

    var isUploads = false

    //拼接请求带的 query 参数
    fun getQueryString(): String {
        // Returns early when querys is empty, so url is not read then.
        if (ObjectUtils.isEmpty(querys)) return ""
        val stringBuilder = StringBuilder()
        // Uses & when url already has a query. For example, url a?x=1 with querys {y=2} gives
        // &y=2.
        val firstSeparator = if (url.contains("?")) {
            "&"
        } else "?"
        stringBuilder.append(firstSeparator)
        querys?.let {
            it.forEach { (key, value) ->
                stringBuilder.append(key)
                stringBuilder.append("=")
                stringBuilder.append(value)
                stringBuilder.append("&")
            }
        }
        // Drops the & left after the last pair. Keys and values are appended without encoding.
        return stringBuilder.toString().trimEnd('&')
    }

    companion object {

        const val TAG = "HttpClient"

        /**** 创建http request ****/
        fun create(init: Http.() -> Unit): Http {

            val http = Http()
            http.init()

            return http
        }
    }

    fun success(block: (result: String) -> Unit) {
        this.success = block
    }

    fun fail(block: (result: FailureBean) -> Unit) {
        this.fail = block
    }
}
