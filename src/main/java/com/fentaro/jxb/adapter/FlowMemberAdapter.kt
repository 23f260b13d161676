/*
 * Binds each FlowMemberBean into an item_flow_member row of a paged list. Name, sex, birthday,
 * category and street are shown as labelled text, and the state tag is colored by the raw state
 * code.
 */
package com.fentaro.jxb.adapter

import android.widget.TextView
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.FlowMemberBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pers.victor.ext.findColor

class FlowMemberAdapter : LoadMoreAdapter<FlowMemberBean>(R.layout.item_flow_member) {

    /**
     * Both tag colors are looked up once, on first bind, and every row reuses them after that.
     */
    private val colorPrimary by lazy { findColor(R.color.colorPrimary) }

    private val colorYellow by lazy { findColor(R.color.tag_yellow) }

    override fun convert(holder: BaseViewHolder, item: FlowMemberBean) {

        holder.setText(R.id.tv_name, item.name)

        holder.setText(R.id.tv_sex, "性别：${item.sex_dictText}")

        holder.setText(R.id.tv_birthday, "出生日期：${item.birthday}")

        holder.setText(R.id.tv_person_type, "流动人员类别：${item.category_dictText}")

        holder.setText(R.id.tv_street, "现居住镇街：${item.street_dictText}")

        holder.setText(R.id.tv_type, item.state_dictText)

        // Only the exact state string "1" gets the primary color. Any other value, including null,
        // gets yellow.
        holder.getView<TextView>(R.id.tv_type).setTextColor(if ("1" == item.state) colorPrimary else colorYellow)
    }
}
