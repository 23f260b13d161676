/*
 * Lets the banner library draw each item through urlRounded, turning the path object into a string
 * first.
 */
package com.fentaro.common.utils

import android.content.Context
import android.widget.ImageView
import com.youth.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {

    /**
     * 图片加载
     */
    override fun displayImage(context: Context?, path: Any, imageView: ImageView) {
        imageView.urlRounded(path.toString())
    }

}
