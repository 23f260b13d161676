/*
 * Carries one score detail record whose fields may each be absent.
 */
package com.fentaro.jxb.util

/**
 * Every field is nullable, so callers must null-check before use; fz is the only numeric field and
 * the others are strings.
 */
data class YScoreDetailBean(
    val bz: String?,
    val czrxm: String?,
    val dwid: String?,
    val dwmc: String?,
    val dzztype: String?,
    val fjname: String?,
    val fullpath: String?,
    val fz: Int?,
    val guid: String?,
    val isbakname: String?,
    val isdqdw: String?,
    val isdysjcy: String?,
    val issh: String?,
    val itemguid: String?,
    val jflb: String?,
    val jflbid: String?,
    val jfrq: String?,
    val lrrid: String?,
    val lrrxm: String?,
    val lxdh: String?,
    val mc: String?,
    val mm: String?,
    val optime: String?,
    val sfbddy: String?,
    val shbz: String?,
    val shr: String?,
    val shsj: String?,
    val shsm: String?,
    val ywlx: String?,
    val zt: String?
)
