package com.fentaro.resident.util

/**
 * Key strings are matched exactly, so changing one breaks every reader using it.
 */
object RConstants {
    const val ID = "id"//信息id
    const val COMMUNITY_ID = "communityId"//社区id
    const val TITLE = "title"//标题
    const val GRID_CODE = "gridCode"//网格编码
    const val HOUSE_TYPE = "houseType"//房屋类型
}
