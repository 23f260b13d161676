/*
 * Binds a paged score ranking, one row per person with rank, real name, department and score. The
 * last data row hides its divider and gets a white bottom-rounded background; the other rows get
 * plain white.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.DoubleScoreBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DoubleScoreAdapter : LoadMoreAdapter<DoubleScoreBean>(R.layout.item_double_score) {

    override fun convert(holder: BaseViewHolder, item: DoubleScoreBean) {
        // getDefItemCount counts only data items, so headers, footers or a load-more view do not
        // change which row counts as last.
        holder.setGone(R.id.divider, holder.adapterPosition == getDefItemCount() - 1)
        holder.itemView.setBackgroundResource(if (holder.adapterPosition == getDefItemCount() - 1) R.drawable.bg_white_bottom_r8 else R.color.white)
        holder.setText(R.id.tv_rank, item.rank)
        holder.setText(R.id.tv_name, item.realname)
        holder.setText(R.id.tv_department, item.department)
        holder.setText(R.id.tv_score, item.score)
    }

}
