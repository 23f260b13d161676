/*
 * Holds one record of plain values with no behavior of its own; as a data class, its equality,
 * hashing, copy and toString all come from the constructor properties.
 */
package com.fentaro.jxb.util

/**
 * Every property is nullable, so callers must handle null. cz is typed Any?, so its value needs a
 * type check before use. backnum and jfz are the only Int fields.
 */
data class YSecretaryScoreDetailBean(
    val backnum: Int?,
    val bz: String?,
    val cjzw: String?,
    val cjzwmc: String?,
    val cz: Any?,
    val fjid: String?,
    val fjname: String?,
    val flmc: String?,
    val fullpath: String?,
    val guid: String?,
    val isbakname: String?,
    val isdqdw: String?,
    val jfdwid: String?,
    val jfdwmc: String?,
   val jflxmc: String?,
    val jfrid: String?,
    val jfrxm: String?,
    val jfshoper_zt: String?,
    val jfshorgid_zt: String?,
    val jfsj: String?,
    val jfxid: String?,
    val jfxlx: String?,
    val jfxlxmc: String?,
    val jfxmc: String?,
    val jfz: Int?,
    val lrr: String?,
    val lrrxm: String?,
    val rzczmc: String?,
    val sjh: String?,
    val sprxm: String?,
    val spsj: String?,
    val spyj: String?,
    val spzt: String?,
    val spztmc: String?,
    val szdw: String?
)
