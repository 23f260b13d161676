/*
 * Renders paged score records with a title, a time and two labelled spans whose value part is
 * tinted with the primary color.
 */
package com.fentaro.jxb.adapter

import com.blankj.utilcode.util.SpanUtils
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.ScoreBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pers.victor.ext.findColor

class ScoreAdapter : LoadMoreAdapter<ScoreBean<*>>(R.layout.item_party_assessment_score) {
    /**
     * The color is resolved lazily on the first bind and reused for every later row.
     */
    private val mPrimaryColor by lazy { findColor(R.color.colorPrimary) }

    override fun convert(holder: BaseViewHolder, item: ScoreBean<*>) {
        holder.setText(R.id.tv_title, item.title)
        // SpanUtils applies setForegroundColor to the last appended part only, so the label keeps
        // its default color. A null score shows "0".
        holder.setText(R.id.tv_score, SpanUtils().append("积分分值：").append(item.score ?: "0").setForegroundColor(mPrimaryColor).create())
        holder.setText(R.id.tv_status, SpanUtils().append("审核状态：").append(item.statusName ?: "").setForegroundColor(mPrimaryColor).create())
        holder.setText(R.id.tv_time, item.time)
        // The status row is removed when statusName is null or empty, so the empty-valued status
        // span built above is never seen.
        holder.setGone(R.id.tv_status, item.statusName.isNullOrEmpty())
    }
}
