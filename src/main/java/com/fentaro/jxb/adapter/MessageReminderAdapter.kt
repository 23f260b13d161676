/*
 * Binds each MessageReminderBean into an item_message_reminder row of a paged list. It shows the
 * start time, the column's dictionary text as the category, the title and the content abstract.
 */
package com.fentaro.jxb.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.MessageReminderBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MessageReminderAdapter : LoadMoreAdapter<MessageReminderBean>(R.layout.item_message_reminder) {

    override fun convert(holder: BaseViewHolder, item: MessageReminderBean) {

        holder.setText(R.id.tv_time, item.startTime)

        holder.setText(R.id.tv_category, item.messageColumn_dictText)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.contentAbstract)
    }
}
