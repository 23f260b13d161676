/*
 * Renders organization score rows as a table on top of ShowMoreAdapter and passes minSize (default
 * 10) to it. Each row shows the org name and five point columns.
 */
package com.fentaro.jxb.adapter

import android.view.View
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.OrgScoreBean
import com.fentaro.jxb.util.Constants
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrgScoreRankTableAdapter(minSize: Int = 10) : ShowMoreAdapter<OrgScoreBean>(R.layout.item_score_rank_table, minSize) {

    override fun convert(holder: BaseViewHolder, item: OrgScoreBean) {

        // The last row gets the bottom-rounded background, and the next line drops its divider,
        // which closes the table. For example, with 10 items, position 9 is styled as the bottom
        // row.
        holder.getView<View>(R.id.cl_item).setBackgroundResource(if (holder.adapterPosition == itemCount - 1) R.drawable.bg_grey_bottom_r12 else R.drawable.bg_grey)

        holder.setGone(R.id.divider, holder.adapterPosition == itemCount - 1)
        holder.setText(R.id.tv_name, item.orgName)
        // Any missing point value shows Constants.PLACEHOLDER_EMPTY instead of blank text. The
        // same rule applies to all five columns.
        holder.setText(R.id.tv_response_point, item.responsePoint ?: Constants.PLACEHOLDER_EMPTY)
        holder.setText(R.id.tv_satisfied_point, item.satisfiedPoint ?: Constants.PLACEHOLDER_EMPTY)
        holder.setText(R.id.tv_resolved_point, item.resolvedPoint ?: Constants.PLACEHOLDER_EMPTY)
        holder.setText(R.id.tv_total_point, item.totalPoint ?: Constants.PLACEHOLDER_EMPTY)
        holder.setText(R.id.tv_on_time_handle_point, item.onTimeHandlePoint ?: Constants.PLACEHOLDER_EMPTY)
    }

}
