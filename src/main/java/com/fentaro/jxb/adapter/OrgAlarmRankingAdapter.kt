/*
 * Shows an organization alarm-count ranking on the shared item_alarm_ranking layout. The full list
 * is kept privately, and only its top four rows are shown until WatchMoreAction's load(true)
 * expands it. setRankingList stores a new list and goes back to the short view.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.OrgCountBean
import com.fentaro.jxb.util.RankHelper
import com.fentaro.jxb.view.WatchMoreAction
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * (展示前四个，更多在页面打开)
 * */
class OrgAlarmRankingAdapter : BaseCasAdapter<OrgCountBean>(R.layout.item_alarm_ranking), WatchMoreAction {

    private var mRankingList: List<OrgCountBean> = emptyList()

    override fun convert(holder: BaseViewHolder, item: OrgCountBean) {
        renderRankingView(holder, item.rank)
        holder.setText(R.id.tv_count, "${item.count}件")
        holder.setText(R.id.tv_name, item.orgName)
    }

    fun setRankingList(rankingList: List<OrgCountBean>) {
        mRankingList = rankingList
        load(false)
    }

    /**
     * With more=false, a ten-entry list shows subList(0, 4), its first four rows, while four or
     * fewer entries are shown unchanged. With more=true the whole list is shown.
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

    private fun renderRankingView(holder: BaseViewHolder, rank: Int?) {
        // The shared layout has a sub-name line that this ranking has no data for, so that line is
        // hidden before the rank styling is applied.
        holder.setGone(R.id.tv_sub_name, true)
        RankHelper.renderWarningRank(holder, rank)
    }

    override fun enableEmptyView(): Boolean = false
}
