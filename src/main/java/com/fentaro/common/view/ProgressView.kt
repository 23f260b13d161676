/*
 * Draws a custom progress bar whose text label shows the percentage and is also stretched to the
 * width of the progress. Setting mProgress clamps the value and posts the label update, so the
 * view's width is read on a later pass of the UI queue. init inflates the layout first and then
 * sets mProgress from the progress XML attribute.
 */
package com.fentaro.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutProgressBinding

/**
 *● 技能  自定义进度条
 */
class ProgressView(context: Context, attributeSet: AttributeSet) : FrameLayout(context,
    attributeSet
) {
    /**
     * Stored as a fraction from 0 to 1, so 1.4 becomes 1 and shows 100%. The label truncates, so
     * 0.257 shows 25%.
     */
    var mProgress: Float = 0f
        set(value) {
            field = when {
                value < 0 -> 0f
                value > 1 -> 1f
                else -> value
            }
            post {
                mBinding.tvProgress.text = "${field.times(100).toInt()}%"
                mBinding.tvProgress.setWidth(width.times(field).toInt())
                val layoutParams = mBinding.tvProgress.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = getProgressTextMarginLeft(field)
                mBinding.tvProgress.layoutParams = layoutParams
            }
        }

    private val mBinding: LayoutProgressBinding by lazy {
        LayoutProgressBinding.bind(this)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_progress, this, true)
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ProgressView)
        mProgress = array.getFloat(R.styleable.ProgressView_progress, 0F)
        array.recycle()
    }

    private fun getProgressTextMarginLeft(progress: Float): Int {
        val total = width.times(progress)
        val minLimit = mBinding.tvProgress.width // 进度文字自身宽度
        val maxLimit = width.minus(minLimit) // 不能大于进度条本身宽度，否则不能全部显示
        val index = total.minus(minLimit.div(2)).toInt() // 中心点坐标向左移动半个自身宽度才是左侧边距

        // Only values past maxLimit are capped, and a negative index is returned as it is.
        // Example: width 300, label 60, progress 0.5 gives total 150 and index 120. That is within
        // maxLimit 240, so the margin is 120.
        return if (index < 0 || index <= maxLimit) {
            index
        } else {
            maxLimit
        }
    }
}
