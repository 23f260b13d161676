/*
 * Describes one department as a node in a tree, with its child departments nested in children, and
 * converts it into select items and labels. Every field except selected is fixed once the
 * constructor runs. selected can change later, and toLabel carries its current value into the
 * label it builds.
 */
package com.fentaro.jxb.entity

import com.fentaro.common.bean.CasLabel
import com.fentaro.common.view.SelectItem

import java.io.Serializable

/**
 * 部门bean
 */
class DepartBean : Serializable {
    val id: String
    // 部门代码
    val orgCode: String
    // 部门名称
    val departName: String
    // 子部门
    val children: List<DepartBean>?
    val isLeaf: Boolean
    val orgCategory: String?
    val orgCusType: String?
    val orgType: String?
    val sgOrgCodes: String?
    val businessCode: String?
    val parentId: String?

    var selected = false

    /**
     * isLeaf defaults to true and businessCode to an empty string. children may be null, so code
     * walking the tree must check it before descending.
     */
    constructor(
        id: String,
        orgCode: String,
        departName: String,
        children: List<DepartBean>?,
        isLeaf: Boolean = true,
        orgCategory: String?,
        orgCusType: String?,
        orgType: String?,
        sgOrgCodes: String?,
        businessCode: String? = "",
        parentId: String?,
        selected: Boolean = false
    ) {
        this.id = id
        this.orgCode = orgCode
        this.departName = departName
        this.children = children
        this.isLeaf = isLeaf
        this.orgCategory = orgCategory
        this.orgCusType = orgCusType
        this.orgType = orgType
        this.sgOrgCodes = sgOrgCodes
        this.businessCode = businessCode
        this.parentId = parentId
        this.selected = selected
    }

    /**
     * Both conversions use orgCode as the key and departName as the text, but only toLabel passes
     * on the selection state.
     */
    fun toSelectItem() = SelectItem(orgCode, departName)

    fun toLabel(): CasLabel {
        return CasLabel(orgCode, departName, selected)
    }

    override fun toString(): String {
        return departName
    }
}
