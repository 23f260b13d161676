/*
 * Renders a street hotspot table that keeps the full list and shows either all rows or only the
 * first ten. setAllList stores the data and reapplies the current expand state through load, which
 * WatchMoreAction callers also use to expand or collapse. Each row shows organisation, deal count
 * and satisfaction rate, plus three hotspot cells. Each cell holds a count above a smaller grey
 * category name, or a placeholder when the count is "0". The last shown row gets a bottom-rounded
 * background and no divider.
 */
package com.fentaro.jxb.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.EventHotPointBean
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.view.WatchMoreAction
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DemandHotspotTableAdapter :
    BaseCasAdapter<EventHotPointBean>(R.layout.item_demand_hotspot_table),
    WatchMoreAction {

    /**
     * Remembers whether the table is expanded, so new data from setAllList keeps the view the user
     * chose.
     */
    private var mMore: Boolean = false
    /**
     * Full data set; the adapter's own list may hold only its first ten entries.
     */
    private var mHotPointList: List<EventHotPointBean> = emptyList()

    override fun convert(holder: BaseViewHolder, item: EventHotPointBean) {
        // Position is compared with itemCount, so the rounded background follows whichever row is
        // currently last, whether collapsed or expanded.
        holder.getView<View>(R.id.cl_item)
            .setBackgroundResource(if (holder.adapterPosition == itemCount - 1) R.drawable.bg_grey_bottom_r12 else R.drawable.bg_grey)
        holder.setGone(R.id.divider, holder.adapterPosition == itemCount - 1)
        holder.setText(R.id.tv_street_name, item.orgName)
        holder.setText(R.id.tv_count, item.dealCount.toString())
        holder.setText(R.id.tv_satisfaction_rate, item.satisfactionRate)
        // Null counts or names fall back to the placeholder before formatting.
        setHotPointItemView(
            holder.getView<TextView>(R.id.tv_first_hotspot),
            item.firstCount ?: Constants.PLACEHOLDER_EMPTY,
            item.firstEventCategoryName ?: Constants.PLACEHOLDER_EMPTY
        )

        setHotPointItemView(
            holder.getView<TextView>(R.id.tv_second_hotspot),
            item.secondCount ?: Constants.PLACEHOLDER_EMPTY,
            item.secondEventCategoryName ?: Constants.PLACEHOLDER_EMPTY
        )

        setHotPointItemView(
            holder.getView<TextView>(R.id.tv_third_hotspot),
            item.thirdCount ?: Constants.PLACEHOLDER_EMPTY,
            item.thirdEventCategoryName ?: Constants.PLACEHOLDER_EMPTY
        )
    }


    private fun setHotPointItemView(textView: TextView, count: String = Constants.PLACEHOLDER_EMPTY, name: String = Constants.PLACEHOLDER_EMPTY) {
        // A zero count shows only the placeholder and ignores the category name.
        if (count == "0") {
            textView.text = Constants.PLACEHOLDER_EMPTY
            return
        }
        // For count "12" and name "X", the cell reads "12" then "X" on a new line, with only the
        // name at 10dp in grey.
        SpanUtils.with(textView)
            .append(count).append("\n")
            .append(name).setFontSize(10, true)
            .setForegroundColor(ColorUtils.getColor(R.color.color_666))
            .create()
    }

    override fun enableEmptyView(): Boolean = false

    fun setAllList(list: List<EventHotPointBean>) {
        mHotPointList = list
        load(mMore)
    }

    /**
     * Collapsed with 15 entries, the rows shown are indices 0 to 9; with 10 or fewer entries, all
     * are shown either way.
     */
    override fun load(more: Boolean) {
        mMore = more
        if (more) {
            setList(mHotPointList)
        } else {
            if (mHotPointList.size > 10) {
                // subList returns a view of the stored list, not a copy.
                setList(mHotPointList.subList(0, 10))
            } else {
                setList(mHotPointList)
            }
        }
    }
}
