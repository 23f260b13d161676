/*
 * Renders an event's processing timeline: each record shows its operation name and status, plus a
 * detail panel rebuilt on every bind from the record's key/value list as text rows or image
 * strips. Tapping the title toggles that panel.
 */
package com.fentaro.jxb.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.common.view.CommonRowView
import com.fentaro.jxb.R
import com.fentaro.jxb.databinding.ItemEventProcessImageBinding
import com.fentaro.jxb.entity.EventProcessRecordBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EventProcessAdapter : BaseCasAdapter<EventProcessRecordBean>(R.layout.item_event_process) {

    init {
        addChildClickViewIds(R.id.tv_title)
        setOnItemChildClickListener { _, view, _ ->
            val parent = view.parent as ViewGroup
            val detailContainer = parent.findViewById<View>(R.id.ll_process_info_container)!!
            detailContainer.visibility = if (detailContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * These are the keys of attachment-type entries that are dropped for the two operation names
     * tested in convert.
     */
    private val filterKeys = hashSetOf("PDF", "图片", "视频", "录音")

    override fun convert(holder: BaseViewHolder, item: EventProcessRecordBean) {
        holder.setGone(R.id.divider, holder.adapterPosition == itemCount - 1)
        holder.setText(R.id.tv_title, item.operateName)
        holder.setText(R.id.tv_status, item.status)

        val container = holder.getView<ViewGroup>(R.id.ll_process_info_container)
        // Only the last two records start expanded: with 5 items, that is positions 3 and 4.
        container.visibility = if (holder.adapterPosition >= itemCount - 2) View.VISIBLE else View.GONE
        // Clearing is required because a recycled holder still holds the rows added for its
        // previous record.
        container.removeAllViews()

        // Entries with either of the two fixed keys are always dropped. For the two named
        // operations, type "2" entries whose key is in filterKeys are dropped too. A null list
        // leaves the panel empty.
        item.list?.filter {
            (
                (item.operateName != "事件办理" && item.operateName != "不合规诉求")
                    || !(it.type == "2" && filterKeys.contains(it.key))
            )
                && it.key != "解决情况"
                && it.key != "满意情况"
        }?.forEach {
            // Type "1" becomes a label/value row with the value parsed as HTML. Any other type is
            // treated as image urls, inflated straight into the container.
            if (it.type == "1") {
                val cv = CommonRowView(context)
                cv.setLabel(it.key ?: "--")
                cv.setValue(Html.fromHtml(it.value ?: "--"))
                container.addView(cv)
            } else {
                val imageBinding = ItemEventProcessImageBinding.inflate(LayoutInflater.from(context), container, true)
                imageBinding.tvLabel.text = it.key ?: "办理情况"
                imageBinding.imageContainerView.setImageUrls(it.value)
            }
        }
    }
}
