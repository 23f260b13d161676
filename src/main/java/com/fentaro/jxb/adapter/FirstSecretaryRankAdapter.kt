/*
 * Binds one first-secretary ranking row per loaded item. The rank badge is drawn by
 * RankHelper.renderRank from the holder and the item's rank, while name, grid, position and score
 * are set as plain text.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.FirstSecretaryRankBean
import com.fentaro.jxb.util.RankHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FirstSecretaryRankAdapter : LoadMoreAdapter<FirstSecretaryRankBean>(R.layout.item_first_secretary_rank) {

    override fun convert(holder: BaseViewHolder, item: FirstSecretaryRankBean) {
        RankHelper.renderRank(holder, item.rank)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_grid, item.grid)
        holder.setText(R.id.tv_position, item.position)
        holder.setText(R.id.tv_score, item.score)
    }
}
