package com.fentaro.jxb.entity

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * 事件列表中的查询
 */
class EventQueryBean : Serializable {
    var eventType: String? = null     //事件类型
    var eventCategory: String? = null   //事件类型 id
    var status: String? = null        //事件状态  1: 已反馈，待评价，2:处理完成，已完成评价，3:关闭,5:审核中 ,7: 需要重新处理，重新反馈至我处 6:核查中
    var multi: Boolean? = null
    /**
     * Defaults sort by reportTime descending, so newest reports come first unless column or order
     * is changed.
     */
    var column: String = "reportTime"    //筛选字段 reportTime
    var order: String = "desc"     //筛选类型 desc asc
    var year: Int? = null          //年
    var quarter: Int? = null       //季度
    var month: Int? = null         //月
    var day: Int? = null           //日
    var pageType: String? = null   //多级目录跳转的时候都是 overview
    var orgCode: String? = null     //部门或街道编码
    var pageModuleType: String? = null  //multi功能传过来的 去掉了noGroup ,  1:列表页 ; 2:管理页 (查询当前部门及下级部门事件); 3:行使页(查询当前用户事件); ;4:
    var statDateType: String? = null  //多级目录跳转的时候就会有，目前都是传 day
    @Expose
    var enableAction: Boolean = true
}
