/*
 * Holds one Serializable key, type and value row, and joins its two values into styled text with
 * SpanUtils.
 */
package com.fentaro.jxb.entity

import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.SpanUtils
import com.fentaro.jxb.R
import pers.victor.ext.findColor
import java.io.Serializable

data class ProcessItemBean(
    val key: String?,
    val type: String?,
    val value: String?,
    val value1: String?,
) : Serializable {

    // value1 is shown after value in red
    fun getColorValue(): SpannableStringBuilder = SpanUtils().apply {
        // A null part is skipped, so two nulls give empty text.
        value?.let { append(it) }
        value1?.let { append(it).setForegroundColor(findColor(R.color.red)) }
    }.create()
}
