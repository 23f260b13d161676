/*
 * Holds one dictionary entry as text and value, plus a shared ALL entry; labels and toString fall
 * back to value whenever text is null.
 */
package com.fentaro.jxb.entity

import com.fentaro.common.bean.CasLabel

import java.io.Serializable

/**
 * 字典项数据类
 */
data class DictItemBean(
    // 字典项名称
    val text: String?,
    // 字典项值
    val value: String
) : Serializable {

    companion object {
        //全部的占位code
        val PLACEHOLDER_CODE = "-1111"

        val ALL = DictItemBean("全部", PLACEHOLDER_CODE)
    }

    /**
     * 转Label
     */
    fun toLabel() = CasLabel(value, text ?: value)

    override fun toString(): String {
        return text ?: value
    }
}
