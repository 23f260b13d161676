/*
 * Shows a grid alarm-count ranking. The full list is kept privately, and only its first four rows
 * are shown until WatchMoreAction calls load(true). setRankingList stores a new list and resets to
 * the short view. convert styles the rank through RankHelper and sets count, org name and street
 * name.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.GridAlarmRankingBean
import com.fentaro.jxb.util.RankHelper
import com.fentaro.jxb.view.WatchMoreAction
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * (展示前四个，更多在页面打开)
 * */
class GridAlarmRankingAdapter : BaseCasAdapter<GridAlarmRankingBean>(R.layout.item_alarm_ranking), WatchMoreAction {

    /**
     * Holds the full ranking apart from the displayed data, so both the short view and the full
     * view can be rebuilt from it.
     */
    private var mRankingList: List<GridAlarmRankingBean> = emptyList()

    override fun convert(holder: BaseViewHolder, item: GridAlarmRankingBean) {
        renderRankingView(holder, item.rank)
        holder.setText(R.id.tv_count, "${item.count}件")
        holder.setText(R.id.tv_name, item.orgName)
        holder.setText(R.id.tv_sub_name, item.streetOrgName)
    }

    fun setRankingList(rankingList: List<GridAlarmRankingBean>) {
        mRankingList = rankingList
        load(false)
    }

    private fun renderRankingView(holder: BaseViewHolder, rank: Int?) {
        RankHelper.renderWarningRank(holder, rank)
    }

    /**
     * With more=true the whole list is shown. Otherwise at most four rows are shown: six entries
     * show indices 0 to 3, and three entries show all three.
     */
    override fun load(more: Boolean) {
        if (more) {
            setList(mRankingList)
        } else {
            if (mRankingList.size > 4) {
                setList(mRankingList.subList(0, 4))
            } else {
                setList(mRankingList)
            }
        }
    }

    override fun enableEmptyView(): Boolean = false
}
