/*
 * Binds the organisations handling an event, one row each with name, update time and status name,
 * and a divider between rows. A re-handle button is shown per row, and its id is registered for
 * item child clicks.
 */
package com.fentaro.jxb.adapter

import android.view.View
import android.widget.TextView
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.EventDealOrgBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EventDealOrgAdapter : BaseCasAdapter<EventDealOrgBean>(R.layout.item_deal_org) {
    /**
     * This is read on every bind, so a change only affects rows bound afterwards unless the
     * adapter is refreshed.
     */
    var enableReHandle = false

    init {
        addChildClickViewIds(R.id.tv_re_handle)
    }

    override fun convert(holder: BaseViewHolder, item: EventDealOrgBean) {
        val reHandleTv = holder.getView<TextView>(R.id.tv_re_handle)
        val status = item.dealStatus
        // Re-handle shows only when enableReHandle and dealStatus 2 both hold.
        if (enableReHandle && status == 2) {
            reHandleTv.setVisibility(View.VISIBLE)
        } else {
            reHandleTv.setVisibility(View.GONE)
        }

        // The divider is hidden only on the last position; with 3 items, that is the row at
        // position 2.
        holder.setGone(R.id.divider, holder.adapterPosition == itemCount - 1)
        holder.setText(R.id.tv_org_name, item.orgName)
        holder.setText(R.id.tv_time, item.updateTime)
        holder.setText(R.id.tv_status, item.dealStatusName)
    }
}
