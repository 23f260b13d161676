/*
 * Lists responses to a red partner report, showing area, verifier text and confirmation time in
 * CommonRowView2 rows. It also shows a confirm button whose taps reach the child click listener
 * set by the owner.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.common.view.CommonRowView2
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.RedPartnerResponseBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RedPartnerResponseAdapter : BaseCasAdapter<RedPartnerResponseBean>(R.layout.item_red_partner_response) {
    init {
        // Registering tv_confirm is what lets the owner's child click listener receive confirm
        // taps.
        addChildClickViewIds(R.id.tv_confirm)
    }

    override fun convert(holder: BaseViewHolder, item: RedPartnerResponseBean) {
        holder.getView<CommonRowView2>(R.id.tv_area).setValue(item.areaName)
        holder.getView<CommonRowView2>(R.id.tv_person).setValue(item.verifyDict)
        holder.getView<CommonRowView2>(R.id.tv_time).setValue(item.confirmationTime)
        // Confirm shows only when isOperation is 1 and verifyType is 0. Otherwise it is invisible
        // but still keeps its space in the layout.
        holder.setVisible(R.id.tv_confirm, item.isOperation == 1 && item.verifyType == 0)
    }
}
