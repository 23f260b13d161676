/*
 * Binds event category rows with the category name and an arrow shown only when hasChildren equals
 * 1; null or any other value leaves the arrow invisible but keeps its space.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.EventCategoryBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EventCategoryAdapter : BaseCasAdapter<EventCategoryBean>(R.layout.item_event_category) {

    override fun convert(holder: BaseViewHolder, item: EventCategoryBean) {
        holder.setText(R.id.tv_category, item.name)
        holder.setVisible(R.id.iv_arrow, item.hasChildren != null && item.hasChildren == 1)
    }
}
