package com.fentaro.resident.util

import com.fentaro.common.http.UrlManager

/**
 * 居民数据API（跟随 UrlManager.BASE_URL，每次读取时计算）
 * 带 %s 的地址由调用方 format 填入 id
 */
object RUrlManager {

    /**
     * 请求方标识，rPost 会放入每个请求体的 requester
     */
    const val REQUESTER = "jxb-app"

    // 居民数据服务根地址
    private val BASE_RESIDENT_URL: String
        get() = UrlManager.BASE_URL + "/resident-api/api/open"

    // 基础数据统计
    val BASE_DATA: String
        get() = "$BASE_RESIDENT_URL/base-data"

    // 组织（街道/社区）分页列表
    val ORGANIZATION_LIST: String
        get() = "$BASE_RESIDENT_URL/organizations/page"

    // 小区/村分页列表
    val VILLAGE_COMMUNITY_LIST: String
        get() = "$BASE_RESIDENT_URL/village-communities/page"

    // 小区片区分页列表
    val VILLAGE_COMMUNITY_AREA_LIST: String
        get() = "$BASE_RESIDENT_URL/village-community-areas/page"

    // 单元楼层房屋列表
    val VILLAGE_COMMUNITY_HOUSE_LIST: String
        get() = "$BASE_RESIDENT_URL/village-community-houses/floors"

    // 片区单元列表 %s: 片区id
    val VILLAGE_COMMUNITY_UNIT_LIST: String
        get() = "$BASE_RESIDENT_URL/village-community-areas/%s/units"

    // 小区房屋登记统计 %s: 小区id
    val VILLAGE_COMMUNITY_HOUSE_STATISTICS: String
        get() = "$BASE_RESIDENT_URL/village-communities/%s/house-statistics"

    // 村房屋列表 %s: 村id
    val VILLAGE_HOUSE_LIST: String
        get() = "$BASE_RESIDENT_URL/village-communities/%s/village-houses"

    // 房屋居民列表 %s: 房屋id
    val HOUSE_RESIDENT_LIST: String
        get() = "$BASE_RESIDENT_URL/houses/%s/residents"

    // 居民详情 %s: 小区id, %s: 居民id
    val RESIDENT_DETAIL: String
        get() = "$BASE_RESIDENT_URL/village-communities/%s/residents/%s"
}
