/*
 * Shows a text-only label and value row set from XML attributes, where an empty value always shows
 * "--". The value color can be read and changed at runtime.
 */
package com.fentaro.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutCommonRow2Binding

/**
 * 只能显示文字, 没有箭头
 */
class CommonRowView2(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(
    context, attributeSet
) {

    val mBinding: LayoutCommonRow2Binding by lazy {
        LayoutCommonRow2Binding.bind(this)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_row2, this, true)

        context.obtainStyledAttributes(attributeSet, R.styleable.CommonRowView2).run {

            val label = getString(R.styleable.CommonRowView2_label) ?: "LABEL"
            // Unlike CommonRowView, a missing value attribute falls back to "--" rather than
            // "VALUE".
            val value = getString(R.styleable.CommonRowView2_value) ?: "--"
            val color = getColor(R.styleable.CommonRowView2_valueColor, ContextCompat.getColor(context, R.color.color_999))

            recycle()

            mBinding.run {

                tvLabel.text = label
                tvValue.text = value
                tvValue.setTextColor(color)
            }
        }
    }

    fun getValueColor() = mBinding.tvValue.currentTextColor

    fun setValueColor(color: Int) {

        mBinding.tvValue.setTextColor(color)
    }

    fun setValue(value: String?) {
        // Only null or empty becomes "--"; the text "null" is shown as it is, unlike in
        // CommonRowView.
        mBinding.tvValue.text = if (ObjectUtils.isEmpty(value)) "--" else value
    }

    fun setValue(label: String, value: String?) {
        mBinding.tvLabel.text = label
        setValue(value)
    }
}
