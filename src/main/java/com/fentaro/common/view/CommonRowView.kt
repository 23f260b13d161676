/*
 * Shows a row with a label, a value and an arrow, filled first from XML attributes and later
 * through the setters. The setters replace empty values and the text "null" with "--".
 */
package com.fentaro.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutCommonRowBinding

/**
 * 从左到右.Label, Value, 右箭头
 */
class CommonRowView(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(
    context, attributeSet
) {

    val mBinding: LayoutCommonRowBinding by lazy {
        LayoutCommonRowBinding.bind(this)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_row, this, true)

        context.obtainStyledAttributes(attributeSet, R.styleable.CommonRowView).run {

            val label = getString(R.styleable.CommonRowView_label) ?: "LABEL"
            val value = getString(R.styleable.CommonRowView_value) ?: "VALUE"
            // The raw int goes straight to visibility, so the attribute must hold a View
            // visibility constant; with no attribute the arrow stays GONE.
            val arrowVisibility = getInt(R.styleable.CommonRowView_arrow_visibility, View.GONE)
            val color = getColor(R.styleable.CommonRowView_valueColor, ContextCompat.getColor(context, R.color.color_999))


            // All attributes are copied into locals before recycle, because the typed array must
            // not be read after it.
            recycle()

            mBinding.run {

                tvLabel.text = label
                tvValue.text = value
                tvValue.setTextColor(color)
                ivArrow.visibility = arrowVisibility
            }
        }
    }

    fun setLabel(label: CharSequence) {
        mBinding.tvLabel.text = label
    }

    fun setValue(value: CharSequence?) {

        // Null or empty shows "--", and so does any text that lowercases to "null", e.g. "NULL";
        // anything else is shown unchanged.
        mBinding.tvValue.text = if (ObjectUtils.isEmpty(value))
            "--"
        else if (value.toString().lowercase() == "null")
            "--"
        else
            value
    }

    fun setValue(label: CharSequence, value: CharSequence?) {
        mBinding.tvLabel.text = label
        setValue(value)
    }

}
