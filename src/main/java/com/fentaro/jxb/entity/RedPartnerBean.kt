/*
 * Carries one partner record whose fields are all nullable, keeping raw codes beside their Dict
 * and _dictText forms, plus response entries and type constants.
 */
package com.fentaro.jxb.entity

/**
 * As a data class, equality, hashCode and copy cover all 27 constructor fields.
 */
data class RedPartnerBean(
    val areaExpertise: String?,
    val birthday: String?,
    val createBy: String?,
    val createTime: String?,
    val directionCooperation: String?,
    val directionCooperationDict: String?,
    val directionCooperation_dictText: String?,
    val enterpriseAddress: String?,
    val enterpriseMainBusiness: String?,
    val enterpriseName: String?,
    val id: String?,
    val intendedCooperation: String?,
    val intendedCooperationArea: String?,
    val intendedCooperationAreaList: Any?,
    val intendedCooperationAreaSearch: Any?,
    val name: String?,
    val politicalStatus: String?,
    val position: String?,
    val reportType: String?,
    val reportTypeDict: String?,
    val reportType_dictText: String?,
    val responseCondition: List<RedPartnerResponseBean>?,
    val sex: String?,
    val sexDict: String?,
    val sex_dictText: String?,
    val sysOrgCode: String?,
    val telephone: String?
) {
    /**
     * These are plain vals rather than const, so other code reads them through companion getters.
     */
    companion object {
        val TYPE_ALL = "-1"
        val TYPE_PERSON = "1"
        val TYPE_ORGANIZATION = "2"
    }
}
