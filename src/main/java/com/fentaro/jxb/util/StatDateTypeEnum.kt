/*
 * Lists the statistics period types, each with a numeric code, a key and a one-character label,
 * and maps a code string back to its type.
 */
package com.fentaro.jxb.util

enum class StatDateTypeEnum(val code: String,val key: String, val text: String) {
    DAY("1","day", "日"),
    WEEK("2","week", "周"),
    MONTH("3","month", "月"),
    QUARTER("4","quarter", "季"),
    YEAR("5","year", "年");

    companion object {
        /**
         * Built once from all values. An unknown code such as "6" makes fromCode return null.
         */
        private val map = values().associateBy(StatDateTypeEnum::code)
        /**
         * 根据code获取枚举
         * @param [code] String
         * @return StatDateTypeEnum?
         */
        fun fromCode(code: String): StatDateTypeEnum? = map[code]
    }

}
