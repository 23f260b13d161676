/*
 * Holds one organization's counts as nullable Strings; code, orgManagementId and departId are the
 * only non-null fields.
 */
package com.fentaro.jxb.entity

data class PartyOrgStatBean(val code: String,
                            val gridNum: String?,
                            val orgManagementId: String,
                            val departId: String,
                            val name: String?,
                            val partyNum: String?,
                            val redNum: String?,
                            val isLastLevel: String?,
                            val orgCusType: String?)
