/*
 * Binds resident rows with name and telephone, and hides the divider under the last row.
 */
package com.fentaro.resident.adapter

import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.resident.R
import com.fentaro.resident.bean.RResidentBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RResidentAdapter : BaseCasAdapter<RResidentBean>(R.layout.r_item_resident) {

    override fun convert(holder: BaseViewHolder, item: RResidentBean) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_telephone, item.telephone)
            .setVisible(R.id.divider, holder.adapterPosition != itemCount - 1)

    }
}
