/*
 * Independent top-level helpers: URL prefixing, Gson conversions between objects, JSON, maps and
 * lists, reflective property setting, EventBus posting, Logger wrappers, file-name extraction and
 * the installed version name. Both map conversions serialize with toJson first.
 */
package com.fentaro.common.utils

import android.content.pm.PackageManager
import android.text.TextUtils
import com.fentaro.common.Common
import com.fentaro.common.http.UrlManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.declaredMembers
import kotlin.reflect.jvm.isAccessible
import org.greenrobot.eventbus.EventBus

/**
 * Empty input returns null. Any string starting with "http", including https, is kept as is.
 * Anything else, such as "/img/a.png", is appended to BASE_URL_WRAPPER.
 */
fun String.fixUrl(): String? {

    return if (TextUtils.isEmpty(this)) {
        null
    } else if (this.startsWith("http")) {
        this
    } else {
        UrlManager.BASE_URL_WRAPPER + this
    }
}

fun Any.toJson(): String {
    return Gson().toJson(this)
}

inline fun Any.setProperty(propertyName: String, value: Any) {
    // This takes the first declared member with that name. If no member matches, or the member is
    // not a var property, the cast throws.
    val property = this::class.declaredMembers.firstOrNull { it.name == propertyName }
    property?.isAccessible = true
    (property as KMutableProperty1<Any, Any>).set(this, value)
}

fun Any.toMap(): Map<Any, Any> {
    // With Gson's default number policy, every JSON number here comes back as Double, so an Int
    // field 3 becomes 3.0.
    return Gson().fromJson(this.toJson(), object : TypeToken<Map<Any, Any>>() {

    }.type)
}

fun Any.toHashMap(): HashMap<String, Any> {
    // LONG_OR_DOUBLE keeps whole numbers as Long and others as Double, so 3 becomes 3L and 2.5
    // stays 2.5.
    return GsonBuilder()
        .setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .create()
        .fromJson(this.toJson(), object : TypeToken<HashMap<String, Any>>() {

        }.type)
}

fun postEvent(event: Any) {
    EventBus.getDefault().post(event)
}

fun log(tag: String, log: Any?) {
    Logger.t(tag).i(log.toString())
}

fun log(log: Any?) {
    Logger.i("Tag: $log")
}

fun json(json: Any?) {
    Logger.json(json.toString())
}

fun err(error: Any?) {
    Logger.e(error.toString())
}

inline fun <reified T> parseObject(json: String?) =
    Gson().fromJson<T>(json, typeOf<T>())

inline fun <reified T> typeOf() = object : TypeToken<T>() {}.type

inline fun <reified T> parseObjectToList(json: String): List<T?> {
    val array = mutableListOf<T?>()
    for (el in JsonParser().parse(json).asJsonArray) {
        array.add(Gson().fromJson(el, T::class.java))
    }
    return array
}

fun String.getFileName(): String {
    if (this.lastIndexOf("/") < 0) throw IllegalArgumentException("不是文件")
    // For example, "a/b/c.txt" returns "c.txt".
    return this.substring(this.lastIndexOf("/") + 1, this.length)
}

fun versionName(): String {
    var version = "1.0"
    val packageManager = Common.context.packageManager

    try {
        val packageInfo = packageManager.getPackageInfo(Common.context.packageName, 0)
        // A null versionName keeps the default "1.0", and a missing package also falls through to
        // it.
        version = packageInfo.versionName ?: version
        return version
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return version
}
