/*
 * Adds street organization name and code to OrgCountBean's count.
 */
package com.fentaro.jxb.entity

class GridAlarmRankingBean(
    val streetOrgName: String,
    val streetOrgCode: String,
    count: Int,
    orgCode: String,
    orgName: String?
) : OrgCountBean(count, orgCode, orgName)
