/*
 * Holds an organization's code, name, and house and resident counts, all as text.
 */
package com.fentaro.resident.bean

data class ROrganizationBean(
    val orgCode: String,
    val organizationName: String,
    val houseCount: String,
    val residentCount: String,
    val orgType: String? = null
) {

    // 12 位机构编码表示街道
    val isStreet: Boolean get() {
        // Recomputed on each read, so a 12-character code gives true and any other length gives
        // false.
        return orgCode.length == 12
    }
}
