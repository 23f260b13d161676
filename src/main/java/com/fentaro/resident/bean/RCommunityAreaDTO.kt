/*
 * Holds one community area as serializable data whose read-only properties start as empty strings
 * or null.
 */
package com.fentaro.resident.bean

import java.io.Serializable

class RCommunityAreaDTO : Serializable {
    /**
     * Only id and name default to empty strings instead of null.
     */
    val id: String = ""
    val altizure: String? = null
    val amap: String? = null
    val communityId: String? = null
    val gridOrgCode: String? = null
    val layerNumberMax: Int? = null
    val name: String = ""
    val orderBy: Int? = null
    val panoramaMap: String? = null
    val parentId: String? = null
    val planeMap: String? = null
    val planeMapImage: String? = null
    val remark: String? = null
    val tenantId: String? = null
    val type: Int? = null
}
