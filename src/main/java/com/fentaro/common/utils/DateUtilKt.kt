@file:JvmName("DateUtilKt")

package com.fentaro.common.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun Date.format(format: String): String {
    // A new formatter on each call. An invalid pattern throws IllegalArgumentException.
    return SimpleDateFormat(format).format(this)
}
