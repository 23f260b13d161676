package com.fentaro.jxb.entity

//事件热点数据
data class EventHotPointBean(
        val dealCount: String?,  //环比上次的事件处理量变化
        val firstCount: String?,    //一级事件分类对应的事件数量
        val firstEventCategory: String?,   //一级事件分类id
        val firstEventCategoryName: String?,   //一级事件分类名称
        val orgCode: String?,   //部门
        val orgName: String?,   //部门名称
        val satisfactionRate: String?,  //部分对应的一级事件分类 满意度
        val secondCount: String?,   //二级事件分类对应的事件数量
        val secondEventCategory: String?,  //二级事件分类id
        val secondEventCategoryName: String?,  //二级事件分类名称
        val thirdCount: String?,   //三级事件分类对应的事件数量
        val thirdEventCategory: String?,   //三级事件分类id
        val thirdEventCategoryName: String?   //三级事件分类名称
)
