/*
 * Lists party organizations with their secretary, phone and distance. A navigation button passes
 * the row's coordinates to MapHelper.shareRoute.
 */
package com.fentaro.jxb.adapter

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.PartyOrgBean
import com.fentaro.jxb.util.MapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 党组织Adapter
 * */
class PartyAdapter(private val mapHelper: MapHelper) : BaseCasAdapter<PartyOrgBean>(R.layout.item_party) {

    init {
        addChildClickViewIds(R.id.tv_nav)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_nav -> {
                    // The !! relies on convert hiding tv_nav whenever latLng is empty, so only
                    // rows that have coordinates show a button to tap.
                    mapHelper.shareRoute(getItem(position).latLng!!)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PartyOrgBean) {

        // Every row except the last shows its divider. Because setVisible hides the divider
        // without removing it, all rows keep the same height.
        holder.setVisible(R.id.divider, holder.adapterPosition != itemCount - 1)

        holder.setText(R.id.tv_org_name, item.orgName)
        holder.setText(R.id.tv_party_leader, "党组织书记：${item.secretary}")
        holder.setText(R.id.tv_telephone, "联系方式：${item.telephone}")
        holder.setText(R.id.tv_distance, "距您：${item.distance}")

        holder.setGone(R.id.tv_nav, ObjectUtils.isEmpty(item.latLng))
    }
}
