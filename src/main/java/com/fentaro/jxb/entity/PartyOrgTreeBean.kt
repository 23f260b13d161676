/*
 * Holds one organization tree node parsed by Gson, whose children list nests further nodes of the
 * same type.
 */
package com.fentaro.jxb.entity

import com.fentaro.common.bean.OptionsFilterItem
import com.google.gson.annotations.SerializedName

class PartyOrgTreeBean(
    val id: String,
    @SerializedName("orgName")
    val orgName: String,
    @SerializedName("parentId")
    val parentId: String?,
    val orgCode: String,
    val parentOrgCode: String?,
    val children: List<PartyOrgTreeBean>?
) {
    /**
     * Passes orgCode and orgName, not id, to OptionsFilterItem.
     */
    fun toOptionsFilterItem() = OptionsFilterItem(orgCode, orgName)
}
