package com.fentaro.jxb.entity

import java.io.Serializable

//职能部门对象
data class EventDealOrgBean(
        val dealStatus: Int?,   //工单状态
        val dealStatusName: String?,    //工单状态名称
        val orgCode: String,    //部门编码
        val orgName: String?,   //部门名称
        val updateTime: String? //规范化时间
) : Serializable
