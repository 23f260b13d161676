/*
 * Holds one resident's house record, with nullable fields for nearly every value, and turns its
 * coded fields into Chinese display labels. The three label methods each compare the raw code
 * against string literals and fall back to "--" for null or any unlisted code. Because liveWay is
 * typed Any?, its label matches only when the value is a String equal to one of the codes.
 */
package com.fentaro.resident.bean

/**
 * @Describe 我的房屋
 */
data class RHouse(
    val areaId: String?,
    val areaName: String?,
    val belongCommunityName: Any?,
    val communityId: String?,
    val communityName: Any?,
    val createdBy: Any?,
    val createdDate: Any?,
    val credentialsNumber: Any?,
    val floorId: String?,
    val floorName: String?,
    val houseId: String?,
    val houseNumber: String = "",
    val houseStatus: String?,
    val houseType: Any?,
    val householder: Any?,
    val id: String?,
    val lastModifiedBy: Any?,
    val lastModifiedDate: Any?,
    val liveWay: Any?,
    val owner: Boolean?,
    val ownerRelation: String?,
    val rentEnd: Any?,
    val rentStart: Any?,
    val residentCount: Int?,
    val residentId: String?,
    val standardAddress: String,
    val telephone: Any?,
    val unitId: String?,
    val unitName: String?
) {
    /**
     * Maps the two-digit relation code to a relation label; for example "11" gives 租客 (tenant),
     * while "1" without its leading zero gives "--".
     */
    fun getOwnerRelationStr() = when (ownerRelation) {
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

    /*
    房屋状态 1自住房，2出租房，3空置房，4待查房，5商用，6仓库，9其他
     */
    fun getHouseStatusStr() = when (houseStatus) {
        "1" -> "自住房"
        "2" -> "出租房"
        "3" -> "空置房"
        "4" -> "待查房"
        "5" -> "商用"
        "6" -> "仓库"
        "9" -> "其他"
        else -> "--"
    }

    /**
    居住方式 1独居、2多居、3合居、9其他
     */
    fun getLiveWayStr() = when (liveWay) {
        "1" -> "独居"
        "2" -> "多居"
        "3" -> "合居"
        "9" -> "其他"
        else -> "--"
    }


}
