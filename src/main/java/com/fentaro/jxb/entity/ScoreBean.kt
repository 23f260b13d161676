/*
 * Holds a scored entry's title, score, status and time text, plus an extra payload of any type T.
 */
package com.fentaro.jxb.entity

class ScoreBean<T>(
    val title: String?,
    val score: String?,
    val statusName: String?,
    val time: String?,// 评议时间
    val extra: T

)
