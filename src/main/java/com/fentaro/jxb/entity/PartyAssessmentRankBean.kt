/*
 * Holds one ranking entry: a text score, an Int star and a nullable rank.
 */
package com.fentaro.jxb.entity

class PartyAssessmentRankBean(
    val id: String,

    val name: String,
    val score: String,
    val star: Int,
    val rank: Int?
)
