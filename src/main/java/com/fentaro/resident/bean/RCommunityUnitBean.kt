/*
 * Describes one building unit with its floor range and household count.
 */
package com.fentaro.resident.bean

data class RCommunityUnitBean(
        val areaId: String?,
        val communityId: String?,
        val createdBy: String?,
        val createdDate: String?,
        val endFloorNumber: String,
        val floorSpace: Any?,
        val id: String,
        val layerHousehodes: Int?,
        val name: String,
        val orderBy: Int?,
        val startFloorNumber: String
) {
    /**
     * Any text built from this object shows only the unit name.
     */
    override fun toString(): String = name
}
