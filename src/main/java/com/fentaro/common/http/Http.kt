/*
 * Wraps one shared OkHttp client in a small builder DSL. A caller fills an Http object with a URL,
 * method, body or query map and success/fail lambdas, and http() picks a GET, POST, PUT, DELETE or
 * multipart upload request. Every call is enqueued asynchronously. httpResponse and httpFailure
 * then switch to the main thread through GlobalScope before running the callbacks. For URLs under
 * UrlManager.BASE_URL the body is parsed as BaseResponseEntity and its success flag chooses
 * success or fail; other URLs get the raw text. Activity requests carry the activity class name as
 * a tag, so LifecycleFragment can cancel them through httpCancel.
 */
package com.fentaro.common.http

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.utils.err
import com.fentaro.common.utils.getFileName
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
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import pers.victor.ext.toast


/**
 * 自定义httpClient API
 */

class Http {
    /**
     * Must be set inside the builder block; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String
    var httpType: HttpType = HttpType.GET
    /**
     * Raw JSON text that httpPost sends when body is null.
     */
    var paramsBody: String? = null
    /**
     * POST sends it as JSON for BASE_URL hosts and as form fields otherwise; PUT and a non-empty
     * DELETE send it as JSON.
     */
    var body: HashMap<String, Any>? = null
    /**
     * Appended to the URL for GET, POST and DELETE only; PUT and uploads ignore it.
     */
    var querys: HashMap<String, Any>? = null

    //file 路径
    var filePath: String? = null

    /**
     * Gets the raw response text; invoked on the main thread.
     */
    internal var success: ((result: String) -> Unit)? = null
    internal var fail: ((result: FailureBean) -> Unit)? = null

    /**
     * When true, filePath is read as a comma-separated list of files.
     */
    var isUploads = false

    //拼接请求带的 query 参数
    fun getQueryString(): String {
        // A null or empty map adds no suffix, so the URL is used unchanged.
        if (ObjectUtils.isEmpty(querys)) return ""
        val stringBuilder = StringBuilder()
        // Example: url "/list" with {page=1, q="a b"} gives "?page=1&q=a+b"; a url already holding
        // "?" starts with "&" instead.
        val firstSeparator = if (url.contains("?")) {
            "&"
        } else "?"
        stringBuilder.append(firstSeparator)
        querys?.let {
            it.forEach { (key, value) ->
                stringBuilder.append(URLEncoder.encode(key, "UTF-8"))
                stringBuilder.append("=")
                stringBuilder.append(URLEncoder.encode(value.toString(), "UTF-8"))
                stringBuilder.append("&")
            }
        }
        // Drops the & left after the last pair. Keys and values are URL-encoded.
        return stringBuilder.toString().trimEnd('&')
    }

    companion object {

        const val TAG = "HttpClient"

        /**** 创建http request ****/
        fun create(init: Http.() -> Unit): Http {

            // Only builds and configures the object; nothing is sent until it is dispatched
            // elsewhere.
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

/**
 * Shared by every request, so a queued or running call can be found and cancelled by tag;
 * interceptors run in the order added.
 */
private val client = OkHttpClient.Builder()
        .addInterceptor(CasHeaderInterceptor())
        .addInterceptor(UpdateInterceptor())
        .apply {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            addInterceptor(loggingInterceptor)
        }
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
private val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
private val handler = Handler(Looper.getMainLooper())


/**
 * Entry point for calls without a lifecycle; requests get an empty tag.
 */
fun http(create: Http.() -> Unit) {
    val http = Http()
    http.create()
    when (http.httpType) {
        HttpType.GET -> httpGet(http)
        // A POST with no body map but a file path becomes a multipart upload; otherwise body or
        // paramsBody is posted.
        HttpType.POST -> if (http.body == null && http.filePath != null) httpUploadFile(http) else httpPost(http)
        HttpType.PUT -> httpPut(http)
        HttpType.DELETE -> httpDelete(http)
    }
}


/**
 * Attaches the helper fragment first, so calls tagged with this activity's class name are
 * cancelled when it is destroyed. The method comes from body alone: null means GET, anything else
 * POST.
 */
fun FragmentActivity.http(create: Http.() -> Unit) {
    LifecycleFragment.attachIfNeed(this)
    val http = Http()
    http.create()
    if (http.body == null) {
        httpGet(http, this::class.java.canonicalName)
    } else {
        httpPost(http, this::class.java.canonicalName)
    }
}

fun Fragment.http(create: Http.() -> Unit) {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    this.requireActivity().http(create)
}

private fun httpGet(http: Http, tag: String = "") {
    val request = Request.Builder()
            .url(http.url + http.getQueryString())
            .tag(tag)
            .build()
    // These callbacks run on an OkHttp background thread.
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            httpFailure(e, http)
        }

        override fun onResponse(call: Call, response: Response) {
            httpResponse(response, http)
        }
    })
}

private fun httpPost(http: Http, tag: String = "") {
    var json: RequestBody? = null
    if (http.body != null) {
        val jo = http.body!!
        err("url:  ${http.url} Param: ${JSONObject(jo)}")
        // Example: {id=5} goes as JSON {"id":5} to BASE_URL hosts and as form text id=5 elsewhere,
        // using each value's toString().
        if (http.url.startsWith(UrlManager.BASE_URL)) {
            json = RequestBody.create(JSON, JSONObject(jo).toString())
        } else {
            val bb = FormBody.Builder()
            for ((key, value) in jo) {
                bb.add(key, value.toString())
            }
            json = bb.build()
        }
    } else {
        // If paramsBody is null too, toString() gives the text null, and that text is sent.
        val body = http.paramsBody
        err("url:  ${http.url} Param: $body")
        json = RequestBody.create(JSON, body.toString())
    }

    val request = Request.Builder()
            .url(http.url + http.getQueryString())
            .post(json)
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

private fun httpPut(http: Http, tag: String = "") {
    err("url:  ${http.url} Param: ${JSONObject(http.body)}")
    val json = RequestBody.create(JSON, JSONObject(http.body).toString())
    val request = Request.Builder()
            .url(http.url)
            .put(json)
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

private fun httpDelete(http: Http, tag: String = "") {
    var json: RequestBody? = null
    // A null or empty map sends the DELETE with no body.
    if (!ObjectUtils.isEmpty(http.body)) {
        json = RequestBody.create(JSON, JSONObject(http.body).toString())
    }
    val request = Request.Builder()
            .url(http.url + http.getQueryString())
            .delete(json)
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

private fun httpUploadFile(http: Http) {
    val filePath = http.filePath!!
    err("url:  ${http.url} Param: $filePath")
    // Every upload carries the fixed biz=app form field besides the file parts.
    val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("biz", "app")
    if (http.isUploads) {
        // several paths separated by commas
        filePath.split(",").filter { it.isNotEmpty() }.forEach { part ->
            val file = File(part)
            if (file.exists()) {
                val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                val lastFileName = filePath.substring(filePath.lastIndexOf("/"), filePath.length)
                err(lastFileName)
                builder.addFormDataPart("files", part.getFileName(), body)
            }
        }
    } else {
        val file = File(filePath)
        val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // One part named "file", carrying the file's own name.
        builder.addFormDataPart("file", file.name, body)
    }
    val request = Request.Builder()
            .url(http.url)
            .post(builder.build())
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

private fun httpFailure(e: IOException, http: Http) {
    // A null exception message falls back to the generic network-failure text.
    var msg = e.message ?: "网络连接失败，请查看网络或局域网"
    err("failure : ${e.message}")
    // Known OkHttp messages map to user-facing text; others pass through unchanged, always with
    // code -1.
    when {
        msg.contains("No address associated with hostname") -> msg = "网络未连接"
        msg.contains("failed to connect to") -> msg = "网络连接失败，请查看网络或局域网"
        msg.contains("timeout") -> msg = "网络连接失败，请查看网络或局域网"
        msg.contains("Failed to connect to") -> msg = "网络连接失败，请查看网络或局域网"
    }
    GlobalScope.launch(Dispatchers.Main) {
        http.fail?.invoke(initFailureBean(-1, msg))
    }
}


private fun httpResponse(response: Response, http: Http) {
    // The body is read once here on the background thread; a null body becomes "".
    val data = response.body?.string() ?: ""
    if (response.code in 200..299) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Non-BASE_URL responses go to success as raw text, without parsing.
                if (!http.url.startsWith(UrlManager.BASE_URL)) {
                    http.success?.invoke(data)
                } else {
                    // Example: {"code":500,"message":"x","success":false} leads to
                    // fail(FailureBean(500, "x")) even though HTTP returned 2xx.
                    val responses: BaseResponseEntity<Any> = Gson().fromJson(data, object : TypeToken<BaseResponseEntity<Any>>() {}.type)
                    if (responses.success) {
                        http.success?.invoke(data)
                    } else {
                        http.fail?.invoke(initFailureBean(responses.code, responses.message))
                    }
                }
            } catch (e: Exception) {
                // Exceptions from parsing or from the callbacks themselves end here and are shown
                // as a toast.
                e.printStackTrace()
                toast("服务正在升级，请稍等：" + e.toString())
                initFailureBean(-1, "服务正在升级，请稍等：" + e.toString())
            }
        }
    } else {
        // 401 posts the token-expire event and toasts the server's message; the fail callback is
        // not invoked.
        if (response.code == 401) {
            EventBus.getDefault().post(HomeEventBean(EVENT_TOKEN_EXPIRE))
            val json = JSONObject(data)
            if (json.has("message"))
                GlobalScope.launch(Dispatchers.Main) {
                    toast(json.getString("message"))
                }
        } else {
            try {
                // Other error statuses pass the server's code and message to fail; a body that
                // cannot be parsed gives code -1 instead.
                val responses: BaseResponseEntity<Any> = Gson().fromJson(data, object : TypeToken<BaseResponseEntity<Any>>() {}.type)
                GlobalScope.launch(Dispatchers.Main) {
                    http.fail?.invoke(initFailureBean(responses.code, responses.message))
                }
            } catch (e: Exception) {
                GlobalScope.launch(Dispatchers.Main) {
                    http.fail?.invoke(initFailureBean(-1, "网络连接失败"))
                }
            }
        }
    }
}

/**
 * Scans both queued and running calls; a cancelled call reaches onFailure with an IOException, so
 * its fail callback still runs through httpFailure.
 */
fun httpCancel(tag: String) {
    client.dispatcher.queuedCalls().forEach {
        if (it.request().tag() == tag) {
            it.cancel()
        }
    }
    client.dispatcher.runningCalls().forEach {
        if (it.request().tag() == tag) {
            it.cancel()
        }
    }
}

/**
 * Every failure path goes through here, so each error is logged once with its code.
 */
private fun initFailureBean(code: Int, msg: String): FailureBean {
    err("fail: errorCode=$code" + "  errorMsg=" + msg)
    return FailureBean(code, msg)
}
