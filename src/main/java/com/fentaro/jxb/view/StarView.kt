/*
 * Horizontal row that shows one star image per unit of starCount, which is read from the starCount
 * XML attribute (default 1) and redrawn whenever the property is assigned.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.fentaro.jxb.R

/**
 * 星级评价控件
 */
class StarView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    var starCount = 1
        set(value) {
            field = value
            renderStar()
        }

    init {
        orientation = HORIZONTAL
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.StarView)
        starCount = typeArray.getInt(R.styleable.StarView_starCount, 1)
        typeArray.recycle()
    }

    /**
     * Old stars are removed first, so setting 3 after 5 leaves three images; zero or a negative
     * count leaves the row empty.
     */
    private fun renderStar() {
        removeAllViews()
        if (starCount > 0)
            for (i in 1..starCount) {
                val imageView = ImageView(context)
                imageView.setImageResource(R.drawable.ic_star)
                addView(imageView)
            }
    }
}
