package com.fentaro.jxb.entity

/**
 * Description : 评议商家返回bean
 */
data class RedPartnerResponseBean(
    val areaCode: String?,
    val areaName: String?,
    val confirmationTime: String?,
    val createBy: String?,
    val createTime: String?,
    val id: String,
    val isOperation: Int = 0,//收否确认按钮 1 说明有确认按钮
    val redPartnerId: String?,
    val sysOrgCode: String?,
    val verify: String?,
    val verifyDict: String?, //那个评议活动
    val verifyType: Int? = 0//0商家
)
