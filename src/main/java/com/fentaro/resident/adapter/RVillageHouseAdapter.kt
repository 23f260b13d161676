/*
 * Binds village house cells: the house number sits under a fixed house icon, with party, care and
 * master badges shown only when their flags are true.
 */
package com.fentaro.resident.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.resident.R
import com.fentaro.resident.bean.RVillageHouseBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RVillageHouseAdapter : LoadMoreAdapter<RVillageHouseBean>(R.layout.r_item_village_house) {
    override fun convert(holder: BaseViewHolder, item: RVillageHouseBean) {
        with(holder.getView<TextView>(R.id.tv_name)) {
            text = item.houseNumber
            // setCompoundDrawables relies on bounds already set on the drawable, which
            // getHouseDrawable provides.
            setCompoundDrawables(null, getHouseDrawable(), null, null)
        }
        holder.setGone(R.id.iv_party, !item.isPartyMember())
            .setGone(R.id.iv_care, !item.isCare())
            .setGone(R.id.iv_master, !item.isHouseMaster())
    }

    private fun getHouseDrawable(): Drawable? {
        // A fresh drawable is loaded on each bind, and its intrinsic size is used as its bounds so
        // the icon is visible.
        return ContextCompat.getDrawable(context, R.drawable.ic_r_house)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }


}
