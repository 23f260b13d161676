/*
 * Kotlin extensions for tabs, view snapshots, ViewPager2 fragment lookup and Glide image loading.
 * Each ImageView loader builds RequestOptions, applies crop and corner transforms, and loads into
 * the view through Common.context.
 */
package com.fentaro.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.fentaro.common.Common
import com.fentaro.common.R
import com.google.android.material.tabs.TabLayout
import pers.victor.ext.dp

/**
 * Wraps the three-method listener so callers handle only selection, while reselection and
 * unselection are ignored.
 */
fun TabLayout.addOnTabSelectedListener(listener: (tab: TabLayout.Tab) -> Unit) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
        override fun onTabSelected(tab: TabLayout.Tab) {
            listener.invoke(tab)
        }
    })
}

fun View.getBitmap(): Bitmap {
    // Uses the view's current size, so it needs a laid-out view, because a zero width or height
    // makes createBitmap throw. RGB_565 keeps no alpha channel.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

fun ViewPager2.findFragmentByPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    // Finds the fragment only if it was added under the tag "f" plus its position, so position 2
    // looks up "f2".
    val tag = "f$position"
    return fragmentManager.findFragmentByTag(tag)
}

fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    return findFragmentByPosition(fragmentManager, currentItem)
}

/**
 * 读取图片  可指定 圆角，圆形支持的情况下 不支持圆角 渐变动画 缓存策略
 * @param url String? 图片url
 * @param isCircleCrop Boolean 是否圆形裁剪
 * @param holder Int 加载默认图片资源路径
 * @param error Int 图片加载失败是的默认图片
 * @param cornerRadius Int 圆角大小
 * @param isLocal Boolean 是否为本地资源
 * @param isCenterInside Boolean 是否比例显示完整图片
 * @param isCenterCrop Boolean 是否需要中心剪切
 */
fun ImageView.url(
    url: String?,
    isCircleCrop: Boolean = false,
    @DrawableRes holder: Int = R.color.color_image_placeholder,
    @DrawableRes error: Int = R.drawable.image_placeholder_rect,
    cornerRadius: Int = 0,
    isLocal: Boolean = false,
    isCenterInside: Boolean = false,
    isCenterCrop: Boolean = true
) {
    val option = RequestOptions
        .placeholderOf(holder)
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    // Circle crop wins over center crop, and with neither flag nothing is cropped here.
    if (isCircleCrop) {
        option.circleCrop()
    } else {
        if (isCenterCrop) {
            option.centerCrop()
        }
    }

    // A later transform call replaces the earlier one. So a positive radius turns any crop above
    // into center crop plus rounded corners, and centerInside below replaces both.
    if (cornerRadius > 0) {
        option.transforms(
            CenterCrop(),
            RoundedCorners(cornerRadius)
        )
    }
    if (isCenterInside) {
        option.centerInside()
    }
    Glide.with(Common.context)
        .load(if (!isLocal) url?.fixUrl() else url)
        .apply(option)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * 加载圆角图片
 */
fun ImageView.loadLocal(
    url: Uri,
    ignore: Boolean = false,
    isCircleCrop: Boolean = false,
    cornerRadius: Int = 8.dp,
    @DrawableRes holder: Int = R.color.bg_grey,
    @DrawableRes error: Int = R.color.bg_grey
) {
    val option = RequestOptions
        .placeholderOf(holder)
        .error(error)
        .run {
            // ignore turns off disk caching, and the memory cache is skipped below in every case.
            if (ignore) diskCacheStrategy(DiskCacheStrategy.NONE)
            else diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        .centerCrop()

    if (isCircleCrop) {
        option.circleCrop()
    }

    if (cornerRadius > 0) {
        option.transforms(
            CenterCrop(),
            RoundedCorners(cornerRadius)
        )
    }

    Glide.with(Common.context)
        .load(url)
        .skipMemoryCache(true)
        .apply(option)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Loads as a circle with the default avatar as both the placeholder and the error image.
 */
fun ImageView.avatar(url: String?, ignoreCache: Boolean = false) {
    url(url, true, R.drawable.avatar_default, R.drawable.avatar_default)
}

fun ImageView.urlRounded(url: String?) {
    // A null url returns without touching the view, so any image already shown stays.
    url ?: return
    Glide.with(Common.context)
        .load(url)
        .apply(
            RequestOptions()
                .error(R.drawable.bg_home_video_placeholder)
                .transform(CenterCrop(), RoundedCorners(4))
        )
        .into(this)
}
