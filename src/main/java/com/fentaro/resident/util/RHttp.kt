package com.fentaro.resident.util

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.http.FailureBean
import com.fentaro.common.http.HttpType

class RHttp {
    //请求方式
    var httpType: HttpType = HttpType.GET
    lateinit var url: String
    //请求参数
    var body: HashMap<String, Any> = HashMap()

    /**
     * 原始body参数 json
     */
    var paramsBody: String? = null
    //拼接查询参数
    fun getQueryString(): String {
        // A null or empty query map adds nothing to the url.
        if (ObjectUtils.isEmpty(querys)) return ""
        val builder =
            StringBuilder(if (url.contains("?")) "&" else "?")
        querys?.let {
            for ((key, value) in it) {
                builder.append("$key=$value&")
            }
        }
        return builder.toString().trimEnd('&')
    }

    var querys: HashMap<String, Any>? = null
    var isUploads = false
    //文件路径
    var filePath: String? = null

    internal var success: ((String) -> Unit)? = null
    internal var fail: ((FailureBean) -> Unit)? = null
    fun success(block: (String) -> Unit) {
        this.success = block
    }


    fun fail(block: (FailureBean) -> Unit) {
        this.fail = block
    }


    companion object {
        const val TAG = "HttpClient"
        /**
         * url is lateinit, so init must set it before anything reads it.
         */
        fun create(init: RHttp.() -> Unit): RHttp {
            val httpClient = RHttp()
            httpClient.init()
            return httpClient
        }
    }

}
