/*
 * Lists party organization statistics rows and routes taps by organization type. Type "5" opens
 * the member list keyed by the item's code, and every other type opens a nested grid list keyed by
 * departId. The same type code picks the name prefix during binding.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.PartyGridListActivity
import com.fentaro.jxb.activity.PartyGridMemberListActivity
import com.fentaro.jxb.entity.PartyOrgStatBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PartyGridAdapter : LoadMoreAdapter<PartyOrgStatBean>(R.layout.item_grid) {
    init {
        setOnItemClickListener { adapter, view, position ->
            getItem(position).apply {
                // Type "5" is checked here for navigation and again in convert for the label, so a
                // change to one should be matched in the other.
                if (orgCusType == "5") {
                    PartyGridMemberListActivity.start(context, code)
                } else {
                    PartyGridListActivity.start(context, departId)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PartyOrgStatBean) {
        // Prefix by type: "5" is grid name, "4" is community name and "2" is town or street name.
        // Any other code gets an empty prefix, so for example type "3" shows the bare name.
        val prefix = when (item.orgCusType) {
            "5" -> "网格名称："
            "4" -> "社区名称："
            "2" -> "镇街名称："
            else -> ""
        }
        holder.setText(R.id.tv_name, prefix + item.name)
        holder.setText(R.id.tv_party_leader_count, item.partyNum)
        holder.setText(R.id.tv_red_building_leader_count, item.redNum)
        holder.setText(R.id.tv_grid_leader_count, item.gridNum)
    }
}
