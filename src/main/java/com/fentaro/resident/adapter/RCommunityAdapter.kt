/*
 * Binds each community row by copying its name, address and type name into the three text views of
 * the row layout.
 */
package com.fentaro.resident.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.resident.R
import com.fentaro.resident.bean.RStreetCommunityDTO
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RCommunityAdapter : LoadMoreAdapter<RStreetCommunityDTO>(R.layout.r_item_community) {

    /**
     * Pure text binding with no state, so a recycled row is fully overwritten on every call.
     */
    override fun convert(holder: BaseViewHolder, item: RStreetCommunityDTO) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_address, item.address)
        holder.setText(R.id.tv_type, item.typeName)
    }


}
