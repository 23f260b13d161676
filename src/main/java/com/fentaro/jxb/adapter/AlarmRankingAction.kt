/*
 * Declares one callback, toggleRankingList, that an implementer runs to switch a ranking list.
 */
package com.fentaro.jxb.adapter

interface AlarmRankingAction {
    fun toggleRankingList()
}
