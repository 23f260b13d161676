/*
 * Binds one house cell inside a floor grid: the house number plus party, care and master badges,
 * each shown only when its flag is true.
 */
package com.fentaro.resident.adapter

import android.widget.TextView

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.resident.R
import com.fentaro.resident.bean.RHouseBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RCommunityHouseAdapter : LoadMoreAdapter<RHouseBean>(R.layout.r_item_community_house) {

    override fun convert(holder: BaseViewHolder, item: RHouseBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.houseNumber
        // setGone with true hides the view, which is why each flag is negated.
        holder.setGone(R.id.iv_party, !item.isPartyMember())
        holder.setGone(R.id.iv_care, !item.isCare())
        holder.setGone(R.id.iv_master, !item.isHouseMaster())
    }
}
