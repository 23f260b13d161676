/*
 * Lists filter options and highlights at most one, tracked by position in activeIndex, where -1
 * means none. setActiveItem() moves the highlight and redraws. setList() and clear() reset it
 * before replacing data.
 */
package com.fentaro.common.adapter

import android.widget.TextView
import com.fentaro.common.R
import com.fentaro.common.bean.OptionsFilterItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OptionsFilterAdapter : BaseQuickAdapter<OptionsFilterItem, BaseViewHolder>(R.layout.item_filter_content) {

    private var activeIndex = -1

    override fun convert(helper: BaseViewHolder, item: OptionsFilterItem) {
        helper.setText(R.id.tv_item, item.name)
        helper.getView<TextView>(R.id.tv_item)?.apply {
            // The match is by adapter position, so inserting or removing rows without resetting
            // activeIndex shifts the highlight to another item.
            isSelected = (helper.adapterPosition == activeIndex)
        }
    }

    override fun setList(list: Collection<OptionsFilterItem>?) {
        clearDataStatus()
        super.setList(list)

    }

    override fun setData(index: Int, data: OptionsFilterItem) {
        super.setData(index, data)
    }

    fun clear() {
        clearDataStatus()
        data.clear()
        notifyDataSetChanged()
    }

    fun setActiveItem(index: Int) {
        activeIndex = index
        notifyDataSetChanged()
    }

    fun clearDataStatus() {
        activeIndex = -1
    }

    fun getActiveItem(): OptionsFilterItem? {
        val count = itemCount
        // This range check covers stale indices: with activeIndex 5 and 3 items, the result is
        // null.
        if (activeIndex in 0 until count) {
            return getItem(activeIndex)
        }
        return null
    }

}
