/*
 * Shows each claim record by finding fields in the item's key/value list by their Chinese labels,
 * and hides the divider under the last row.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.OperationItemBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommunityDemandClaimAdapter : BaseCasAdapter<OperationItemBean>(R.layout.item_community_demand_claim) {
    override fun convert(holder: BaseViewHolder, item: OperationItemBean) {
        // A missing list or label yields null, which is set as the text.
        holder.setText(R.id.tv_name, item.list?.firstOrNull { it.key == "姓名" }?.value)
        holder.setText(R.id.tv_company, item.list?.firstOrNull { it.key == "所属单位" }?.value)
        holder.setText(R.id.tv_telephone, item.list?.firstOrNull { it.key == "联系电话" }?.value)
        holder.setText(R.id.tv_time, item.list?.firstOrNull { it.key == "认领时间" }?.value)
        // The divider shows on every row except the one at position itemCount - 1.
        holder.setVisible(R.id.divider, holder.adapterPosition != itemCount - 1)
    }

    /**
     * With no rows, nothing is shown in place of the list.
     */
    override fun enableEmptyView(): Boolean = false

}
