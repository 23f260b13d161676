/*
 * Fills one paged row per red partner report with category, cooperation direction, name, creation
 * date and intended project.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.RedPartnerBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RedPartnerAdapter : LoadMoreAdapter<RedPartnerBean>(R.layout.item_red_partner) {
    override fun convert(holder: BaseViewHolder, item: RedPartnerBean) {
        val type = item.reportTypeDict ?: ""
        // Organization reports get the enterprise name in parentheses, for example
        // "类别：Type(Name)". Other report types show only the category, and a null category becomes
        // empty text.
        holder.setText(R.id.tv_type, "类别：" + if (item.reportType == RedPartnerBean.TYPE_ORGANIZATION) "$type(${item.enterpriseName})" else type)
        holder.setText(R.id.tv_direction, item.directionCooperationDict)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_time, "创建日期：${item.createTime}")
        holder.setText(R.id.tv_project, item.intendedCooperation)
    }
}
