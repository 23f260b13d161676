/*
 * Formats dates as strings. A shared SimpleDateFormat, created lazily with the default locale,
 * renders "yyyy-MM-dd HH:mm:ss" for the current time or a given Date. The Date.format extension
 * builds a new formatter on every call for any pattern.
 */
package com.fentaro.common.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
object DateUtil {

    const val DATE_TIME_FORMAT_UNTIL_MINUTE = "yyyy-MM-dd HH:mm"
    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_FORMAT = "yyyy-MM-dd"

    private val mSimpleDateFormat: SimpleDateFormat by lazy { SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()) }

    fun getNowTime(): String {
        val date = Calendar.getInstance()
        date.timeInMillis = System.currentTimeMillis()

        return mSimpleDateFormat.format(date.time)
    }

    fun formatDate(date: Date): String {
        return mSimpleDateFormat.format(date)
    }
}

@SuppressLint("SimpleDateFormat")
fun Date.format(format: String): String {
    return SimpleDateFormat(format).format(this)
}
