package com.fentaro.jxb.adapter

import android.view.View
import android.widget.TextView
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.EventDealOrgBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pers.victor.ext.isVisible

class EventDealOrgAdapter : BaseCasAdapter<EventDealOrgBean>(R.layout.item_deal_org) {
    var enableReHandle = false

    init {
        addChildClickViewIds(R.id.tv_re_handle)
    }

    override fun convert(holder: BaseViewHolder, item: EventDealOrgBean) {
        val reHandleTv = holder.getView<TextView>(R.id.tv_re_handle)
        // This reads the row's current visibility, which may come from a recycled row's earlier
        // binding.
        val isCanVisible = reHandleTv.isVisible()
        val status = item.dealStatus
        // Re-handle shows only when that visibility, enableReHandle and dealStatus 2 all hold.
        if (isCanVisible && enableReHandle && status == 2) {
            reHandleTv.setVisibility(View.VISIBLE)
        } else {
            reHandleTv.setVisibility(View.GONE)
        }

        // No divider under the last row.
        holder.setGone(R.id.divider, holder.adapterPosition == itemCount - 1)
        holder.setText(R.id.tv_org_name, item.orgName)
        holder.setText(R.id.tv_time, item.updateTime)
        holder.setText(R.id.tv_status, item.dealStatusName)
    }
}
