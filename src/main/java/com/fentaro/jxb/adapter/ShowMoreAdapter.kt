/*
 * Keeps a full list and shows either all of it or only its first minSize items, switching through
 * load. setMoreList stores new data and reapplies whichever mode was last chosen.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.view.WatchMoreAction

abstract class ShowMoreAdapter<T>(layoutResId: Int, var minSize: Int) : BaseCasAdapter<T>(layoutResId), WatchMoreAction {

    private var mShowMore = false
    private var mMoreList: List<T> = emptyList()

    fun setMoreList(list: List<T>) {
        mMoreList = list
        load(mShowMore)
    }

    /**
     * Collapsed example: minSize 10 with 15 items shows items 0 to 9, while 8 items all show.
     * subList returns a view of mMoreList, not a copy.
     */
    override fun load(more: Boolean) {
        mShowMore = more
        if (more) {
            setList(mMoreList)
        } else {
            if (mMoreList.size > minSize)
                setList(mMoreList.subList(0, minSize))
            else
                setList(mMoreList)
        }
    }
}
