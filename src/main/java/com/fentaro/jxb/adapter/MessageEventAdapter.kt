/*
 * Binds each MessageEventBean's message content and message time into an item_message_event row of
 * a paged list.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.MessageEventBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MessageEventAdapter : LoadMoreAdapter<MessageEventBean>(R.layout.item_message_event) {

    override fun convert(holder: BaseViewHolder, item: MessageEventBean) {
        holder.setText(R.id.tv_title, item.msgContent)
        holder.setText(R.id.tv_time, item.msgTime)
    }
}
