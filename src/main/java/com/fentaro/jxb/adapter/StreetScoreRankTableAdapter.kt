/*
 * Score table for organizations that stays collapsed to 10 rows until it is expanded, and that
 * never shows an empty view.
 */
package com.fentaro.jxb.adapter

import android.view.View
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.OrgScoreBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StreetScoreRankTableAdapter : ShowMoreAdapter<OrgScoreBean>(R.layout.item_score_rank_table, 10) {

    override fun enableEmptyView(): Boolean = false

    override fun convert(holder: BaseViewHolder, item: OrgScoreBean) {
        // The last row gets the bottom-rounded background and loses its divider, which closes the
        // table visually. Because this depends on itemCount, it follows whichever row is currently
        // last, whether the table is collapsed or expanded.
        holder.getView<View>(R.id.cl_item).setBackgroundResource(if (holder.adapterPosition == itemCount - 1) R.drawable.bg_grey_bottom_r12 else R.drawable.bg_grey)
        holder.setGone(R.id.divider, holder.adapterPosition == itemCount - 1)
    }
}
