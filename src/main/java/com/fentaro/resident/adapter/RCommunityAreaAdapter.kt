/*
 * Binds community area rows, each showing the area name with an icon above it that depends on the
 * house type passed in at construction.
 */
package com.fentaro.resident.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.resident.R
import com.fentaro.resident.bean.RCommunityAreaDTO
import com.fentaro.resident.bean.enums.RHouseTypeEnum
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * houseType is fixed for the adapter's lifetime, so every row shows the same icon.
 */
class RCommunityAreaAdapter(private val houseType: String) :
    LoadMoreAdapter<RCommunityAreaDTO>(R.layout.r_item_community_area) {

    override fun convert(holder: BaseViewHolder, item: RCommunityAreaDTO) {
        with(holder.getView<TextView>(R.id.tv_name)) {
            text = item.name
            // setCompoundDrawables draws using the drawable's own bounds, which is why the bounds
            // are set in getDrawableByHouseType.
            setCompoundDrawables(null, getDrawableByHouseType(), null, null)
        }
    }

    private fun getDrawableByHouseType(): Drawable? {
        // A village house type picks ic_r_house; any other type picks ic_r_building.
        val isVillage = RHouseTypeEnum.getByValue(houseType).isVillage
        return ContextCompat.getDrawable(
            context,
            if (isVillage) R.drawable.ic_r_house else R.drawable.ic_r_building
        )!!.apply {
            // Without these bounds the drawable would have zero size and would not appear beside
            // the text.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }


}
