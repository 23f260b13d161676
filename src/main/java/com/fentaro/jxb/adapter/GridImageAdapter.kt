/*
 * Loads each image URL into an item_grid_image cell and opens a PhotoDialog for the tapped URL.
 */
package com.fentaro.jxb.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.common.utils.url
import com.fentaro.common.view.PhotoDialog
import com.fentaro.jxb.R

/**
 * 图片九宫格，点击查看大图
 */
class GridImageAdapter : BaseCasAdapter<String>(R.layout.item_grid_image) {

    /**
     * Registered once in init, so it covers every item. getItem reads the URL at tap time, so
     * replaced data is respected.
     */
    init {
        setOnItemClickListener { _, _, position ->
            PhotoDialog(getItem(position), context).show()
        }
    }

    // No images simply leaves the grid empty.
    override fun enableEmptyView(): Boolean = false

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_image).url(item)
    }
}
