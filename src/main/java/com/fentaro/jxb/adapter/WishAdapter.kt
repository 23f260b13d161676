/*
 * Binds each WishBean into an item_wish row of a load-more list, showing requester name, status
 * text, content, community and report time. The status text colour comes from getColorByStatus,
 * which picks one of three colours resolved lazily on first use.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.WishBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pers.victor.ext.findColor

class WishAdapter : LoadMoreAdapter<WishBean>(R.layout.item_wish) {

    private val mColorBlue by lazy {
        findColor(R.color.colorPrimary)
    }

    private val mColorGreen by lazy {
        findColor(R.color.status_green)
    }

    private val mColorGrey by lazy {
        findColor(R.color.color_999)
    }

    override fun convert(holder: BaseViewHolder, item: WishBean) {
        holder.setText(R.id.tv_name, "需求人：" + item.userName)
        holder.setText(R.id.tv_status, item.state_dictText)
        holder.setTextColor(R.id.tv_status, getColorByStatus(item.state))
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_community, item.community_dictText)
        holder.setText(R.id.tv_time,item.reportTime)
    }

    /**
     * State "0" gives colorPrimary and "1" gives status_green; null or any other code falls back
     * to color_999.
     */
    private fun getColorByStatus(status: String?): Int {
        return when (status) {
            "0" -> mColorBlue
            "1" -> mColorGreen
            else -> mColorGrey
        }
    }

}
