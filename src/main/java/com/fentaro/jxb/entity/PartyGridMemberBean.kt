/*
 * Holds one member record in which every field is a nullable String, so dates such as birthday and
 * createTime stay as unparsed text.
 */
package com.fentaro.jxb.entity

data class PartyGridMemberBean(

    val birthday: String?,
    val contactInformation: String?,
    val createBy: String?,
    val createTime: String?,
    val gridName: String?,
    val gridName_dictText: String?,
    val id: String?,
    val identityType: String?,
    val identityType_dictText: String?,
    val name: String?,
    val personType: String?,
    val personType_dictText: String?,
    val personalPhoto: String?,
    val remark: String?,
    val responsibleArea: String?,
    val sex: String?,
    val sex_dictText: String?,
    val source: String?,
    val source_dictText: String?,
    val sysOrgCode: String?,
    val workUnit: String?

)
