/*
 * Shows feedback records by finding name, time and description in the item's key/value list by
 * their Chinese labels. The first entry whose type is "2" holds the images. When that entry's
 * value is empty or absent, the image container is hidden. Otherwise its value is passed to the
 * container as image URLs. The divider is hidden only under the last row.
 */
package com.fentaro.jxb.adapter

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.common.view.ImageContainerView
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.OperationItemBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommunityDemandFeedbackAdapter :
    BaseCasAdapter<OperationItemBean>(R.layout.item_community_demand_feedback) {
    override fun convert(holder: BaseViewHolder, item: OperationItemBean) {
        holder.setText(R.id.tv_name, item.list?.firstOrNull { it.key == "姓名" }?.value)
        holder.setText(R.id.tv_time, item.list?.firstOrNull { it.key == "反馈时间" }?.value)
        holder.setText(R.id.tv_content, item.list?.firstOrNull { it.key == "反馈描述" }?.value)
        holder.setVisible(R.id.divider, holder.adapterPosition != itemCount - 1)
        holder.setGone(
            R.id.image_container_view,
            ObjectUtils.isEmpty(item.list?.firstOrNull { it.type == "2" }?.value)
        )
        // The container is only filled when that value is non-null; a null value leaves it hidden
        // by the call above without resetting it.
        item.list?.firstOrNull { it.type == "2" }?.value?.let {
            holder.getView<ImageContainerView>(R.id.image_container_view).setImageUrls(it)
        }
    }

    override fun enableEmptyView(): Boolean = false
}
