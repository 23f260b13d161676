/*
 * Holds one flow member record made only of nullable strings; being Serializable, it can travel
 * whole as a single object.
 */
package com.fentaro.jxb.entity

import java.io.Serializable

/**
 * Several values come in pairs: a raw field plus a matching _dictText field, such as sex and
 * sex_dictText, or state and state_dictText. The class keeps both as given and derives neither
 * from the other. As a data class, equals and hashCode compare all 24 fields.
 */
data class FlowMemberBean(val birthday: String?,
                          val category: String?,
                          val category_dictText: String?,
                          val community: String?,
                          val community_dictText: String?,
                          val createBy: String?,
                          val createTime: String?,
                          val id: String?,
                          val name: String?,
                          val phone: String?,
                          val registerTime: String?,
                          val relationship: String?,
                          val sex: String?,
                          val sex_dictText: String?,
                          val state: String?,
                          val state_dictText: String?,
                          val street: String?,
                          val street_dictText: String?,
                          val sysOrgCode: String?,
                          val unit: String?,
                          val unitRelationship: String?,
                          val unitRelationship_dictText: String?,
                          val unitStreet: String?,
                          val userId: String?) : Serializable
