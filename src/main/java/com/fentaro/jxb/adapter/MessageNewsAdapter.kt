/*
 * Binds each MessageNewsBean into an item_message_news row of a paged list. The image URL is
 * loaded into iv_image through the common url extension, then the title and creation time are set
 * as text.
 */
package com.fentaro.jxb.adapter

import android.widget.ImageView
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.utils.url
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.MessageNewsBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MessageNewsAdapter : LoadMoreAdapter<MessageNewsBean>(R.layout.item_message_news) {
    override fun convert(holder: BaseViewHolder, item: MessageNewsBean) {

        holder.getView<ImageView>(R.id.iv_image).url(item.image)

        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_time, item.createTime)
    }

}
