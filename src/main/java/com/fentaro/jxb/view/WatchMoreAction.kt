/*
 * Callback that a watch-more toggle calls with its new expanded state.
 */
package com.fentaro.jxb.view

/**
 * 查看更多操作
 */
interface WatchMoreAction {
    fun load(more:Boolean = true)
}
