/*
 * Holds one resident record as nullable fields and derives display labels from its coded fields.
 * Each derived property is a getter that is recomputed on every read. It maps a code to a fixed
 * Chinese label, or to "--" when the code is null or unknown.
 */
package com.fentaro.resident.bean

import com.blankj.utilcode.util.ObjectUtils

/**
 * id is the only non-nullable field, so every other field must be null-checked before use.
 */
data class RResidentBean(
    val address: String?,
    val age: Int?,
    val attentions: List<RAttention>?,
    val birthday: String?,
    val communityId: Any?,
    val communityName: String?,
    val company: String?,
    val createdBy: String?,
    val createdDate: String?,
    val credentialsNumber: String?,
    val credentialsType: String?,
    val education: String?,
    val faceImage: String?,
    val followUpDate: Any?,
    val followUpStatus: Any?,
    val houseId: Any?,
    val houseNumber: String?,
    val houseStatus: Any?,
    val houseType: String?,
    val houses: List<RHouse>?,
    val id: String,
    val name: String?,
    val nation: Any?,
    val ownerRelation: String?,
    val ownerRelationStr: Any?,
    val registerAddress: String?,
    val remark: String?,
    val residentType: String?,
    val residentTypeValue: Any?,
    val sex: Int?,
    val telephone: String?,
    val temporaryResidentId: Any?,
    val typeBelong: Any?,
    val typeName: Any?,
    val vehicle: Any?,
    val version: Any?
) {

    /**
     * Matching is on exact strings: residentType "2" yields the second label, while "5" or null
     * falls through to "--".
     */
    val residentTypeStr: String
        get() = when (residentType) {
            "1" -> "常住人口"
            "2" -> "流动人口"
            "3" -> "境外人员"
            "9" -> "其他"
            else -> "--"
        }

    val educationStr: String
        get() = when (education) {
            "1" -> "小学"
            "2" -> "初中"
            "3" -> "高中"
            "4" -> "大专"
            "5" -> "本科"
            "6" -> "硕士研究生"
            "7" -> "博士研究生"
            else -> "--"
        }

    /**
     * The codes are two-digit strings, so "1" does not match "01" and yields "--".
     */
    val ownerRelationLabel: String
        get() = when (ownerRelation) {
            "01" -> "本人或户主"
            "02" -> "配偶"
            "03" -> "子"
            "04" -> "女"
            "05" -> "孙子、孙女或外孙子、外孙女"
            "06" -> "父母"
            "07" -> "祖父母或外祖父母"
            "08" -> "兄、弟、姐、妹"
            "09" -> "亲戚"
            "10" -> "代理人"
            "11" -> "租客"
            "12" -> "朋友"
            "99" -> "其他"
            else -> "--"
        }

    /**
     * A null list gives "--", but an empty list joins to an empty string; otherwise each house's
     * own status label is joined with commas.
     */
    val houseStatusStr: String
        get() = if (houses != null) houses!!.joinToString(",") { it.getHouseStatusStr() } else "--"

    /**
     * A null or empty list yields "--"; otherwise each attention's typeName is joined with commas
     * in list order.
     */
    val attentionTypeStr: String
        get() = if (!ObjectUtils.isEmpty(attentions)) {
            attentions?.map { it.typeName }?.joinToString(",") ?: "--"
        } else "--"

}
