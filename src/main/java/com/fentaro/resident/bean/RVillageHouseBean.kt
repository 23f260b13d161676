/*
 * Holds a village house's id and number, plus three yes/no text flags turned into booleans by
 * exact matching.
 */
package com.fentaro.resident.bean

// 村里的房屋
data class RVillageHouseBean(
    val id: String,
    val houseNumber: String,
    val houseMaster: String?,
    val partyMember: String?,
    val care: String?
) {
    // 是否是户长
    fun isHouseMaster(): Boolean {
        // Null or any text other than exactly 是 returns false.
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
