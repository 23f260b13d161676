/*
 * Shows a fixed list of four rank rows built from empty placeholder items. convert ignores the
 * item and passes only the holder to RankHelper.renderRank.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.util.RankHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReportRankAdapter : BaseCasAdapter<String>(R.layout.item_report_rank) {
    init {
        // Four empty strings seed the list so that exactly four rows render.
        addData("")
        addData("")
        addData("")
        addData("")
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Only the final row, position 3 of 4, hides its divider, and the divider keeps its space.
        holder.setVisible(R.id.divider, holder.adapterPosition != itemCount - 1)
        RankHelper.renderRank(holder)
    }
}
