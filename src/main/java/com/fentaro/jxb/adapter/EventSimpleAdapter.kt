/*
 * Binds a compact event row with description, report time, status name and address, plus a
 * thumbnail taken from the first attachment url.
 */
package com.fentaro.jxb.adapter

import android.widget.ImageView
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.common.utils.url
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.EventBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EventSimpleAdapter : BaseCasAdapter<EventBean>(R.layout.item_demand) {
    override fun convert(holder: BaseViewHolder, item: EventBean) {
        if (item.reportAttachment.isNullOrEmpty()) {
            // Setting the placeholder explicitly also replaces any image left in a recycled view.
            holder.getView<ImageView>(R.id.iv_image).setImageResource(R.drawable.image_placeholder)
        }
        else {
            // Only the first comma-separated url is loaded, so "a.jpg,b.jpg" loads a.jpg; the
            // placeholder covers both loading and failure.
            holder.getView<ImageView>(R.id.iv_image).url(item.reportAttachment.split(",")[0], holder = R.drawable.image_placeholder, error = R.drawable.image_placeholder)
        }
        holder.setText(R.id.tv_title, item.description)
        holder.setText(R.id.tv_time, item.reportTime)
        holder.setText(R.id.tv_status, item.statusName)
        holder.setText(R.id.tv_address, item.address)
    }
}
