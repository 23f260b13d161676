/*
 * Lists demand sources with their counts and a coloured tag. The tag colour matches the pie
 * chart's palette by row position. setAllList keeps the full list and reapplies the remembered
 * expand state. load, from WatchMoreAction, shows either every source or only the first four.
 */
package com.fentaro.jxb.adapter

import android.content.res.ColorStateList
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.EventTypeCountBean
import com.fentaro.jxb.util.ChartHelper
import com.fentaro.jxb.view.WatchMoreAction
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

class DemandSourceAdapter :
    BaseCasAdapter<EventTypeCountBean>(R.layout.item_demand_source),
    WatchMoreAction {

    private var mMore: Boolean = false
    private var mEventTypeList: List<EventTypeCountBean> = emptyList()

    override fun convert(holder: BaseViewHolder, item: EventTypeCountBean) {
        holder.setText(R.id.tv_source_label, item.eventTypeName)
        // A count of 3 is shown as "3件".
        holder.setText(R.id.tv_source_count, "${item.count}件")
        // Positions past the end of ChartHelper.PIE_COLORS reuse its last colour; with five
        // colours, rows 5 and above all use index 4.
        val tagColor=if (holder.adapterPosition>=ChartHelper.PIE_COLORS.size){
            ChartHelper.PIE_COLORS[ChartHelper.PIE_COLORS.size-1]
        }else{
            ChartHelper.PIE_COLORS[holder.adapterPosition]
        }
        holder.getView<ShapeableImageView>(R.id.iv_source_tag).strokeColor = ColorStateList.valueOf(tagColor)

    }

    override fun enableEmptyView(): Boolean = false

    fun setAllList(list: List<EventTypeCountBean>) {
        mEventTypeList = list
        load(mMore)
    }

    /**
     * Collapsed with 6 sources, rows 0 to 3 are shown; with 4 or fewer, the full list is shown in
     * both states.
     */
    override fun load(more: Boolean) {
        mMore = more
        if (more) {
            setList(mEventTypeList)
        } else {
            if (mEventTypeList.size > 4) {
                setList(mEventTypeList.subList(0, 4))
            } else {
                setList(mEventTypeList)
            }
        }
    }

}
