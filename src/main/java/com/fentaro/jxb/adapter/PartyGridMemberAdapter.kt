/*
 * Shows grid member cards with avatar, role title, name line, responsible area, source and phone.
 * Tapping the call view dials the item's contactInformation through the dial extension. Title and
 * subtitle are built from optional dictionary texts, and absent parts are left out.
 */
package com.fentaro.jxb.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.utils.url
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.PartyGridMemberBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pers.victor.ext.dial

class PartyGridMemberAdapter : LoadMoreAdapter<PartyGridMemberBean>(R.layout.item_grid_member) {

    init {
        // The call view must be registered as a child click view, or the child click listener
        // below never fires for it.
        addChildClickViewIds(R.id.tv_call)
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_call -> context.dial(getItem(position).contactInformation)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PartyGridMemberBean) {
        holder.setGone(R.id.iv_avatar, holder.adapterPosition == itemCount - 1)
        // The avatar is hidden when personalPhoto is empty, and an image is loaded only when
        // personalPhoto is non-null.
        holder.setGone(R.id.iv_avatar, ObjectUtils.isEmpty(item.personalPhoto))
        item.personalPhoto?.let {
            holder.getView<ImageView>(R.id.iv_avatar).url(it)
        }
        // The title is personType text plus identity in parentheses, for example
        // "Secretary(Member)". A null personType leaves only "(Member)".
        val title = StringBuilder(item.personType_dictText ?: "")
        item.identityType_dictText?.let {
            title.append("($it)")
        }
        holder.setText(R.id.tv_title, title)
        // The subtitle joins the name, " | sex" and " workUnit", for example "Name | M Unit". Null
        // parts are skipped.
        val subTitle = StringBuilder(item.name ?: "")
        item.sex_dictText?.let {
            subTitle.append(" | $it")
        }
        item.workUnit?.let {
            subTitle.append(" $it")
        }
        holder.setText(R.id.tv_sub_title, subTitle)
        holder.setText(R.id.tv_grid, item.responsibleArea)
        // The source row is gone entirely when source_dictText is empty.
        holder.setGone(R.id.tv_source, ObjectUtils.isEmpty(item.source_dictText))
        holder.setText(R.id.tv_source, item.source_dictText)
        holder.setText(R.id.tv_telephone, item.contactInformation)
    }
}
