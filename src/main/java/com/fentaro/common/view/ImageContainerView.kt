/*
 * Shows the first three entries of a comma-separated URL string as a horizontal row of rounded
 * thumbnails. Image entries open a photo dialog and entries containing ".mp4" open a video player.
 * setImageUrls stores the string and posts initView, which clears the row and calls addItemView
 * for each entry. onLayout then resizes every child from the view's current width, so the starting
 * mItemWidth only applies until the first layout.
 */
package com.fentaro.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fentaro.common.R
import com.fentaro.common.base.VideoPlayerActivity
import com.fentaro.common.utils.url
import pers.victor.ext.dp

class ImageContainerView@JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    /**
     * Gap placed to the right of every item, including the last one.
     */
    val mItemSpace = 10.dp
    var mRatio = 0.7741935F
    /**
     * Read from the maxSize styled attribute, with a default of 3. It sets how many item widths
     * the row is divided into, not how many items initView adds.
     */
    var mMaxSize = 3
    var mItemWidth = 95.dp
    var urls: String? = null
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Split the available width so that mMaxSize items fit in one row
        mItemWidth = if (isInEditMode) mItemWidth
        else (width - mItemSpace * (mMaxSize - 1)) / (mMaxSize)
        for (i in 0 until childCount) {
            getChildAt(i).layoutParams.apply {
                height = (mRatio * mItemWidth).toInt()
                width = mItemWidth
            }
        }
        super.onLayout(changed, l, t, r, b)
    }

    init {
        orientation = HORIZONTAL
        context.obtainStyledAttributes(attributeSet, R.styleable.ImageContainerView)
            .apply {
                mMaxSize = getInt(R.styleable.ImageContainerView_maxSize, 3)
                recycle()
            }
        if (isInEditMode) {
            addItemView("")
            addItemView("")
            addItemView("")
        }
    }

    fun setImageUrls(urls: String?) {
        this.urls = urls
        // Both an empty value and the literal text "null" clear the row instead of building it.
        if (!urls.isNullOrEmpty() && "null" != urls) post {
            initView()
        } else {
            removeAllViews()
        }
    }

    private fun initView() {
        // Clearing first keeps repeated setImageUrls calls from adding to the old row.
        if (childCount > 0) this.removeAllViews()
        urls?.split(",")?.forEachIndexed { index, url ->
            if (index <= 2) addItemView(url)
        }
    }

    private fun addItemView(url: String) {
        val imageView = ImageView(context)
        // Videos are detected by a substring test, so ".mp4" anywhere in the URL counts.
        val isVideo: Boolean = url.contains(".mp4")
        imageView.layoutParams = LayoutParams((mItemWidth), (mRatio * mItemWidth).toInt()).apply {
            if (!isVideo) setMargins(0, 0, mItemSpace, 0)
        }
        if (isInEditMode) imageView.setBackgroundResource(R.drawable.bg_grey_r9) else imageView.url(
            url,
            cornerRadius = 8.dp
        )
        if (isVideo) {
            // Videos get a play icon centered over the thumbnail
            val layout = RelativeLayout(context)
            // For videos the wrapper carries the gap instead of the image, so the spacing matches
            // that of photos.
            layout.layoutParams = LayoutParams(-2, -2).apply { setMargins(0, 0, mItemSpace, 0) }
            layout.addView(imageView)
            val playIcon = ImageView(context)
            playIcon.layoutParams = RelativeLayout.LayoutParams(30.dp, 30.dp).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            playIcon.setImageResource(R.drawable.iv_pause)
            layout.addView(playIcon)
            addView(layout)
            layout.setOnClickListener {
                VideoPlayerActivity.start(context, url)
            }
        } else {
            imageView.setOnClickListener {
                PhotoDialog(url, context).show()
            }
            addView(imageView)
        }
    }
}
