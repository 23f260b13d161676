/*
 * Holds a chosen year, its quarter number and a display label.
 */
package com.fentaro.common.view

class YearQuarterBean(
    val year:Int,
    val quarter:Int,
    val text:String
) {
    override fun toString(): String {
        return "$year-$quarter:$text"
    }
}
