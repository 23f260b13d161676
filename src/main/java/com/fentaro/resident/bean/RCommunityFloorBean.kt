/*
 * Describes one floor and its houses; many fields are typed Any? and accept any value or null.
 */
package com.fentaro.resident.bean

data class RCommunityFloorBean(
    val communityId: Any?,
    val createdBy: Any?,
    val createdDate: Any?,
    val endFloorNumber: Any?,
    val floorNumber: String?,
    val houseList: List<RHouseBean?>?,
    val houseNumber: Any?,
    val id: String?,
    val lastModifiedBy: Any?,
    val lastModifiedDate: Any?,
    val name: String?,
    val orderBy: Any?,
    val sortType: Any?,
    val startFloorNumber: Any?,
    val tenantId: Any?,
    val unitId: String?
)
