/*
 * Open, generic chart entry: a name, a Float value and data of type T.
 */
package com.fentaro.jxb.entity

open class ChartDataBean<T>(
    val name: String,
    val value: Float,
    val data:T
)
