/*
 * Holds one page of results with an optional error and a message.
 */
package com.fentaro.resident.bean

data class RBaseResponsePageEntity<T>(
    var error: RError?,
    var message: String,
    var data: Data<T>
) {
    data class Data<T>(
        var total: Int,
        var size: Int,
        var current: Int,
        var searchCount: Boolean,
        var pages: Int,
        var records: List<T>
    )
    /**
     * Success depends only on error being null; message and data are not checked.
     */
    fun isSuccess():Boolean{
        return error==null
    }

}
