/*
 * Builds HTTP calls from a configuration lambda and delivers their results to callbacks on the
 * main thread. A caller fills an RHttp with the url, body map, query map, file path and success
 * and fail blocks through rHttp or rPost; these pick the request kind and enqueue it on one shared
 * OkHttp client. Because that client carries RDataEncryptInterceptor, request bodies leave
 * encrypted and responses arrive already decrypted. httpResponse and httpFailure then parse the
 * text as RBaseResponseEntity and call success with the raw text or fail with a FailureBean.
 */
package com.fentaro.resident.util

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.http.FailureBean
import com.fentaro.common.http.HttpType
import com.fentaro.common.utils.err
import com.fentaro.common.utils.getFileName
import com.fentaro.resident.bean.RBaseResponseEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import pers.victor.ext.toast

/**
 * Holds one request's settings and callbacks; it is filled by a lambda and then handed to one of
 * the http functions below.
 */
class RHttp {
    //请求方式
    var httpType: HttpType = HttpType.GET
    /**
     * Must be assigned in the configuration lambda; reading it unassigned, as queryString and
     * every request builder do, throws UninitializedPropertyAccessException.
     */
    lateinit var url: String
    //请求参数
    var body: HashMap<String, Any> = HashMap()

    /**
     * 原始body参数 json
     */
    var paramsBody: String? = null
    //拼接查询参数
    val queryString: String get() {
        // A null or empty querys map yields an empty string, so the URL is used unchanged.
        if (ObjectUtils.isEmpty(querys)) return ""
        // The leading separator depends on the URL: for "a?x=1" and querys of k to "v w" the
        // result is "&k=v+w"; without a question mark it would be "?k=v+w".
        val builder =
            StringBuilder(if (url.contains("?")) "&" else "?")
        querys?.let {
            for ((key, value) in it) {
                builder.append("${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value.toString(), "UTF-8")}&")
            }
        }
        // Only the trailing ampersand left by the loop is removed; the leading separator stays.
        return builder.toString().trimEnd('&')
    }

    /**
     * Values are sent through toString(), so any type can be passed.
     */
    var querys: HashMap<String, Any>? = null
    /**
     * When true, filePath is read as a comma-separated list of files; otherwise as a single file
     * path.
     */
    var isUploads = false
    //文件路径
    var filePath: String? = null

    /**
     * Set through success() and fail(); when left null the result is dropped. Both are invoked on
     * the main thread.
     */
    internal var success: ((String) -> Unit)? = null
    internal var fail: ((FailureBean) -> Unit)? = null
    /**
     * A second call replaces the earlier block rather than adding to it.
     */
    fun success(block: (String) -> Unit) {
        this.success = block
    }


    fun fail(block: (FailureBean) -> Unit) {
        this.fail = block
    }


    companion object {
        const val TAG = "HttpClient"
        /**
         * Only builds and configures an RHttp; unlike rHttp and rPost it sends no request.
         */
        fun create(init: RHttp.() -> Unit): RHttp {
            val httpClient = RHttp()
            httpClient.init()
            return httpClient
        }
    }

}

/**
 * Runs the lambda on a new RHttp, then sends it with the method chosen by httpType, which defaults
 * to GET.
 */
fun rHttp(create: RHttp.() -> Unit) {
    RHttp().apply(create).let {
        when (it.httpType) {
            HttpType.POST -> {
                if (it.body == null && it.filePath != null) {
                    httpUploadFile(it)
                } else {
                    httpPost(it)
                }
            }

            HttpType.GET -> {
                httpGet(it)
            }

            HttpType.PUT -> {
                httpPut(it)
            }

            HttpType.DELETE -> {
                httpDelete(it)
            }
        }
    }
}


/**
 * Always sends POST. The requester entry is put after the lambda runs, so it replaces any
 * requester the caller set: a body of requester to "12" goes out with RUrlManager.REQUESTER
 * instead.
 */
fun rPost(create: RHttp.() -> Unit) {
    RHttp().apply(create).let {
        it.body.run {
            put("requester", RUrlManager.REQUESTER)
        }
        httpPost(it)
    }
}

/**
 * Tags the call with the activity's canonical class name; the !! throws for activity classes that
 * have none, such as anonymous ones.
 */
fun rHttp(activity: FragmentActivity, create: RHttp.() -> Unit) {
    RHttp().apply(create).let {
        if (it.body == null) {
            httpGet(it, activity.javaClass.canonicalName!!)
        } else {
            httpPost(it, activity.javaClass.canonicalName!!)
        }
    }
}

/**
 * 默认网络请求
 */
private fun httpGet(http: RHttp, tag: String = "") {
    // Appends queryString to the URL and enqueues asynchronously; OkHttp invokes the callback on
    // its own thread, and the helpers below switch to the main thread.
    val request = Request.Builder()
        .url(http.url + http.queryString)
        .tag(tag)
        .build()
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            httpFailure(e, http)
        }

        override fun onResponse(call: Call, response: Response) {
            httpResponse(response, http)
        }
    })
}

/**
 * 默认网络请求
 */
private fun httpPost(http: RHttp, tag: String = "") {
    // The body map is serialised by JSONObject into a JSON string; the client's interceptor then
    // encrypts that text before it is sent.
    val body: RequestBody =
        JSONObject(http.body).toString().toRequestBody(JSON)
    val request = Request.Builder()
        .url(http.url + http.queryString)
        .post(body)
        .tag(tag)
        .build()
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            httpFailure(e, http)
        }

        override fun onResponse(call: Call, response: Response) {
            httpResponse(response, http)
        }
    })
}


/**
 * put 请求
 */
private fun httpPut(http: RHttp, tag: String = "") {
    val map = http.body
    err("url:  " + http.url + " Param: " + JSONObject(map))
    // Unlike GET, POST and DELETE, querys are not appended to the URL here.
    val body: RequestBody = JSONObject(map).toString().toRequestBody(JSON)
    val request = Request.Builder()
        .url(http.url)
        .put(body)
        .tag(tag)
        .build()
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            httpFailure(e, http)
        }

        override fun onResponse(call: Call, response: Response) {
            httpResponse(response, http)
        }
    })
}

/**
 * 发起delete 请求
 */
private fun httpDelete(http: RHttp, tag: String = "") {
    // An empty body map sends DELETE without a body rather than an empty JSON object.
    val body: RequestBody? = if (ObjectUtils.isEmpty(http.body)) {
        null
    } else {
        JSONObject(http.body).toString().toRequestBody(JSON)
    }
    val request = Request.Builder()
        .url(http.url + http.queryString)
        .delete(body)
        .tag(tag)
        .build()
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            httpFailure(e, http)
        }

        override fun onResponse(call: Call, response: Response) {
            httpResponse(response, http)
        }
    })
}

private fun httpUploadFile(http: RHttp) {
    // filePath must be set; the !! throws otherwise.
    val filePath = http.filePath!!
    err("url:  " + http.url + " Param: " + filePath)
    val requestBody: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    // Every upload carries the form field biz=app before any file part.
    requestBody.addFormDataPart("biz", "app")
    if (http.isUploads) {
        // Empty segments and paths that don't exist are skipped: "a.jpg,,b.jpg" with only a.jpg
        // present yields one part named files.
        filePath.split(",").filter { it.isNotEmpty() }.forEach {
            val file = File(it)
            if (file.exists()) {
                val formData = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val name = filePath.substring(filePath.lastIndexOf("/"), filePath.length)
                err(name)
                requestBody.addFormDataPart("files", it.getFileName(), formData)
            }
        }
    } else {
        // The single-file case names its part file and uses the file's own name.
        val file = File(filePath)
        val formData = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        requestBody.addFormDataPart("file", file.name, formData)
    }
    // Uploads use neither queryString nor a tag.
    val request = Request.Builder().url(http.url).post(requestBody.build()).build()
    client.newCall(request)
        .enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                httpFailure(e, http)
            }

            override fun onResponse(call: Call, response: Response) {
                httpResponse(response, http)
            }
        })
}

private fun httpFailure(e: IOException, http: RHttp) {
    // Raw exception messages are mapped to fixed user texts; a null message starts from the
    // generic connection text.
    var errMsg = e.message ?: "网络连接失败，请查看网络或局域网"
    err("failure : " + e.message)
    if (errMsg.contains("No address associated with hostname")) {
        errMsg = "网络未连接"
    }
    // A message such as "Failed to connect to host" or one containing timeout is replaced by the
    // generic text, overriding the earlier check when both match.
    if ((errMsg.contains("failed to connect to")) or (errMsg.contains("timeout")) or (errMsg.contains(
            "Failed to connect to"
        ))
    ) {
        errMsg = "网络连接失败，请查看网络或局域网"
    }
    // fail runs on the main thread; success is never called from this path.
    GlobalScope.launch(Dispatchers.Main) {
        http.fail?.let {
            it(initFailureBean(msg = errMsg))
        }
    }
}

private fun httpResponse(response: Response, http: RHttp) {
    // By now the interceptor has replaced the body with decrypted text; a missing body is read as
    // an empty string.
    val string = response.body?.string() ?: ""
    // For 2xx codes the parse runs on the main thread; success receives the raw text, not the
    // parsed bean, so callers parse their own type.
    if (response.code in 200..299) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val bean: RBaseResponseEntity<Any> =
                    Gson().fromJson(string, object : TypeToken<RBaseResponseEntity<Any>>() {}.type)
                if (bean.isSuccess()) {
                    http.success?.let {
                        it(string)
                    }
                } else {
                    http.fail?.let {
                        it(initFailureBean(msg = bean.message))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toast("服务正在升级，请稍等：$e")
            }
        }
    } else {
        // For other codes the body's message is passed to fail if it parses; otherwise a fixed
        // network error text is used.
        try {
            val bean:RBaseResponseEntity<Any> =
                Gson().fromJson(string, object : TypeToken<RBaseResponseEntity<Any>>() {}.type)
            GlobalScope.launch(Dispatchers.Main) {
                http.fail?.let {
                    it(initFailureBean(msg = bean.message))
                }
            }
        } catch (e: Exception) {
            GlobalScope.launch(Dispatchers.Main) {
                http.fail?.let {
                    it(initFailureBean(msg = "网络连接失败"))
                }
            }
        }
    }
}

/**
 * Every call in this file passes only msg, so failures always carry code -1.
 */
private fun initFailureBean(code: Int = -1, msg: String): FailureBean {

    err("fail: errorCode=$code  errorMsg=$msg")
    return FailureBean(code, msg)
}


/**
 * 单例客户端
 */
private val client: OkHttpClient = run {

    // Interceptors run in the order added, so the encryption interceptor wraps the logging one,
    // which sees only encrypted bodies.
    val clientBuilder = OkHttpClient.Builder()
        .addInterceptor(RDataEncryptInterceptor())

    val interceptor = HttpLoggingInterceptor()

    // Level NONE turns logging off, so this interceptor passes traffic through without writing
    // anything.
    interceptor.level = HttpLoggingInterceptor.Level.NONE

    clientBuilder.addInterceptor(interceptor)

    // Connections and reads that exceed 20 seconds fail through onFailure and reach httpFailure.
    return@run clientBuilder.connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .build()
}

/**
 * 请求类型
 */
private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
