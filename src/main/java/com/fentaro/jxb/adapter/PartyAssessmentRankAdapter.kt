/*
 * Binds each party assessment rank entry to a paged list row. The item's rank goes to
 * RankHelper.renderRank, and the unit name, score text and StarView star count are set from the
 * bean.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.PartyAssessmentRankBean
import com.fentaro.jxb.util.RankHelper
import com.fentaro.jxb.view.StarView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PartyAssessmentRankAdapter : LoadMoreAdapter<PartyAssessmentRankBean>(R.layout.item_party_assessment) {
    override fun convert(holder: BaseViewHolder, item: PartyAssessmentRankBean) {
        RankHelper.renderRank(holder, item.rank)
        holder.setText(R.id.tv_unit, item.name)
        holder.setText(R.id.tv_score, item.score)
        // The star count is assigned straight to the StarView rather than through the holder's
        // text setters.
        holder.getView<StarView>(R.id.sv).starCount = item.star
    }
}
