/*
 * Shows a department list with single selection. Tapping a name clears every item's selected flag,
 * marks the tapped bean, remembers it as selectedItem and redraws all rows. Each row's name view
 * takes the flag as its selected state.
 */
package com.fentaro.jxb.adapter

import android.view.View
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.DepartBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EventDepartAdapter : BaseCasAdapter<DepartBean>(R.layout.item_event_depart) {

    init {
        addChildClickViewIds(R.id.tv_name)
        setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as DepartBean
            clearSelectedStatus()
            mSelectedItem = bean
            bean.selected = true
            notifyDataSetChanged()
        }
    }

    /**
     * This initialiser runs after the init block, which does no harm because the listener only
     * writes the field on a later tap. It stays null until the first tap.
     */
    private var mSelectedItem: DepartBean? = null

    val selectedItem: DepartBean? get() = mSelectedItem

    override fun convert(holder: BaseViewHolder, item: DepartBean) {
        holder.setText(R.id.tv_name, item.departName)
        holder.setGone(R.id.iv_arrow, item.isLeaf)
        holder.getView<View>(R.id.tv_name).isSelected = item.selected
    }

    private fun clearSelectedStatus() {
        data.forEach { it.selected = false }
    }

}
