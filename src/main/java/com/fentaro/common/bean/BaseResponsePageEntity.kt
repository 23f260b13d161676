/*
 * Paged form of the response envelope: result wraps totals, page size, page position and a mutable
 * list of records.
 */
package com.fentaro.common.bean

data class BaseResponsePageEntity<T>(
    var code: Int,
    var message: String,
    var success: Boolean,
    var result: Data<T>
) {
    data class Data<T>(
        var total: Int,//总条目数
        var size: Int,//单页数量
        var current: Int,//当前页
        var searchCount: Boolean,
        var pages: Int, //总页数
        var records: MutableList<T>//数据源列表
    )
}
