/*
 * Holds one house record with its area, unit, floor and follow-up fields, and turns three yes/no
 * text flags into booleans: head of household, party member and care status.
 */
package com.fentaro.resident.bean

// 房屋
data class RHouseBean(
    val areaId: String?,
    val areaName: Any?,
    val communityId: String,
    val floorId: String?,
    val floorNumber: Any?,
    val followUpDate: Any?,
    val followUpStatus: Any?,
    val houseNumber: String?,
    val houseStatus: String?,
    val id: String,
    val num: Any?,
    val orderBy: Any?,
    val houseMaster: String?,
    val partyMember: String?,
    val care: String?,
    val unitId: String?,
    val unitName: Any?
) {
    // 是否是户长
    fun isHouseMaster(): Boolean {
        // Only an exact match counts; null, blank or any other text gives false.
        return houseMaster == "是"
    }

    // 是否是党员
    fun isPartyMember(): Boolean {
        return partyMember == "是"
    }

    // 是否是关怀人员
    fun isCare(): Boolean {
        return care == "是"
    }
}
