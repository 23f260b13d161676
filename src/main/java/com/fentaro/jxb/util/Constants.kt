/*
 * Shared string constants: KEY_ and QUERY_ groups hold field names, and the remaining groups hold
 * the code values those fields take, as the existing comments list. Codes are plain strings
 * compared by equality, so one value such as "1" means a different thing under each field that
 * carries it. getStatusKeyByEventType turns an event-type code into its status key string.
 */
package com.fentaro.jxb.util

/**
 * Every member is a val without const, so Java callers reach them through getters on
 * Constants.INSTANCE, not as static fields.
 */
object Constants {
    val PLACEHOLDER_EMPTY = "--"

    val KEY_URL = "url"
    val KEY_ID = "id"
    val KEY_STATUS = "status"
    val KEY_BOOLEAN = "boolean"
    val KEY_TITLE = "title"
    val KEY_CODE = "code"
    val KEY_DATA = "data"
    val KEY_TYPE = "type"
    val KEY_DATE_TYPE = "dateType"
    val KEY_EVENT_TYPE = "eventType"
    val KEY_MODULE_CODE = "moduleCode"
    val KEY_ORG_CODE = "orgCode"
    val KEY_EVENT_OPERATION_TYPE = "operationType"
    val KEY_EVENT_CATEGORY = "eventCategory"
    val KEY_EVENT_CATEGORY_NAME = "eventCategoryName"
    val KEY_ENABLE_MULTI = "enableMulti"
    val KEY_ENABLE = "enable"
    val KEY_GRID_NAME = "gridName"
    val KEY_PAGE_TYPE = "pageType"
    val KEY_DEPART = "depart"
    //"1":生活诉求，“3”发展诉求，"4"法治诉求，"2"综合热线，"99"其他
    /**
     * 生活诉求
     */
    val EVENT_TYPE_LIFE = "1"
    /**
     * 发展诉求
     */
    val EVENT_TYPE_DEVELOP = "3"
    /**
     * 法治诉求
     */
    val EVENT_TYPE_LAW = "4"
    /**
     * 综合热线
     */
    val EVENT_TYPE_HOT_LINE = "2"
    /**
     * 其他
     */
    val EVENT_TYPE_OTHER = "99"


    /**
     * Same string as KEY_ID, so both names refer to the one "id" field.
     */
    val QUERY_ID = "id"
    val QUERY_PAGE_NUMBER = "pageNumber"
    val QUERY_PAGE_SIZE = "pageSize"

    val QUERY_COLUMN = "column"

    val QUERY_ORDER = "order"
    /**身份类型："GROUP_SJ"（身份市级）  "GROUP_ZJ"（身份镇级）  "GROUP_SZ"（市直局） "GROUP_SQ"（身份社区） "GROUP_WG"（身份网格）
     */
    val QUERY_IDENTITY_TYPE = "identityType"
    /**1：生活诉求，3：发展诉求，4：法治诉求，2：综合热线，99：其他
     */
    val QUERY_EVENT_TYPE = "eventType"

    /**
     * Same string as KEY_PAGE_TYPE; the PAGE_TYPE_ constants below list its documented values.
     */
    val QUERY_PAGE_TYPE = "pageType"
    /**顶部模块分类（1：上报直率，2：网格预警，3：部门预警，4：部门不满意排名，5：按上报渠道，6：按上报事项分类）（QUERY_IDENTITY_TYPE !="layouts/Group_WG"时有此参数）
     */
    val QUERY_PAGE_MODULE_TYPE = "pageModuleType"
    //顶部模块分类
    val PAGE_MODULE_REPORT = "1"
    /**
     * These continue the "1" to "6" module numbering listed in the QUERY_PAGE_MODULE_TYPE comment,
     * starting after PAGE_MODULE_REPORT.
     */
    val PAGE_MODULE_GRID_WARNING = "2"
    val PAGE_MODULE_DEPART_WARNING = "3"
    val PAGE_MODULE_DEPART_DISSATISFIED_RANK = "4"
    val PAGE_MODULE_REPORT_EVENT_SOURCE = "5"
    val PAGE_MODULE_REPORT_EVENT_CATEGORY = "6"

    //页面类型
    /**
     * 市级页面"1"，镇级页面"2"，网格站页面"3"
     */
    val PAGE_TYPE_CITY = "1"
    val PAGE_TYPE_STREET = "2"
    val PAGE_TYPE_BILL = "3"

    /**
     * 批量处置
     */
    val EVENT_ACTION_DISPATCH = "dispatch"

    /**
     * 市级
     */
    val IDENTITY_CITY="layouts/Group_SJ"
    /**
     * 镇级
     */
    val IDENTITY_STREET="layouts/Group_ZJ"
    /**
     * 市直属
     */
    val IDENTITY_CITY_DEPART="layouts/Group_SZ"
    /**
     * 社区
     */
    val IDENTITY_COMMUNITY="layouts/Group_SQ"
    /**
     * 网格
     */
    val IDENTITY_GRID="layouts/Group_WG"



    val QUERY_DEAL_TYPE = "dealType"

    val QUERY_STAT_DATE_TYPE = "statDateType"
    /**
     * 格式yyyy-MM-dd
     */
    val QUERY_DAY = "day"
    /**
     * 格式yyyy-MM
     */
    val QUERY_MONTH = "month"
    /**
     * 格式yyyy
     */
    val QUERY_YEAR = "year"
    /**
     * 季度格式yyyy-MM-dd~yyyy-MM-dd
     */
    val QUERY_QUARTER = "quarter"
    /**
     * 1:按天 2:当年   3:当年 4:当年  5:历年
     */
    val QUERY_DAY_START_OFFSET = "dayStartOffset"

    val QUERY_SIZE = "size"

    /**
     * Same string as KEY_DATE_TYPE; its values are the DATE_TYPE_ codes from "1" (by day) to "5"
     * (by year).
     */
    val QUERY_DATE_TYPE = "dateType"
    /**
     * 按天
     */
    val DATE_TYPE_DAY = "1"

    /**
     * 按周
     */
    val DATE_TYPE_WEEK = "2"
    /**
     * 按月
     */
    val DATE_TYPE_MONTH = "3"
    /**
     * 按季度
     */
    val DATE_TYPE_QUARTER = "4"
    /**
     * 按年
     */
    val DATE_TYPE_YEAR = "5"



    //根据部门类型查询 1:区划 2：部门 4：社区 5：网格

    val ORG_TYPE_CITY="1"

    /**
     * Matches the org-type list above; no constant is defined for "3", so only "1", "2", "4" and
     * "5" exist here.
     */
    val ORG_TYPE_STREET="2"

    val ORG_TYPE_COMMUNITY="4"

    val ORG_TYPE_GRID="5"

    /**
     * 根据eventType获取相应的status字段key
     */
    fun getStatusKeyByEventType(eventType: String?): String {
        // Matching is by exact string, so any code other than these four, including
        // EVENT_TYPE_OTHER ("99") and unknown, empty or null values, falls to the other-category key.
        return when (eventType) {
            // For example eventType "1" equals EVENT_TYPE_LIFE and returns
            // "app_event_status_mssq"; since each branch compares against a constant above,
            // changing a constant's value changes which input reaches its key.
            EVENT_TYPE_LIFE -> "app_event_status_mssq"
            EVENT_TYPE_DEVELOP -> "fzsq_sjzt"
            EVENT_TYPE_LAW -> "zfsq_sjzt"
            EVENT_TYPE_HOT_LINE -> "zwrx_sjzt"
            else -> "qtsq_sjzt"
        }
    }

}
