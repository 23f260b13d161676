/*
 * Builds a select-style form field with a label, a required marker, a value and an arrow. Its
 * setters update the bound views right away. Setting a label also creates the hint "请选择" plus the
 * label, unless a hint already exists or the label is the "LABEL" placeholder.
 */
package com.fentaro.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutCommonSelectFormViewBinding

open class CommonSelectFormView(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(
    context, attributeSet
) {

    private val defaultLabel = "LABEL"

    val mBinding: LayoutCommonSelectFormViewBinding by lazy {
        LayoutCommonSelectFormViewBinding.bind(this)
    }

    var required = true
        set(value) {
            field = value
            mBinding.tvRequired.isVisible = value
        }

    var label = ""
        set(value) {
            field = value

            mBinding.tvLabel.text = value

            // 如果没有设置hint
            if (ObjectUtils.isEmpty(hint) && defaultLabel != label) {
                hint = "请选择" + value
            }
        }

    var value = ""
        set(value) {
            field = value

            // An empty value shows "--" instead of clearing the text, so the hint does not come
            // back.
            mBinding.tvValue.text = if (ObjectUtils.isEmpty(value)) "--" else value
        }

    var hint = ""
        set(value) {
            field = value
            mBinding.tvValue.hint = hint
        }

    init {
        if (ObjectUtils.isEmpty(layoutParams)) {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.bg_white_r8)
        }

        LayoutInflater.from(context).inflate(
            R.layout.layout_common_select_form_view, this, true
        )

        context.obtainStyledAttributes(attributeSet, R.styleable.CommonSelectFormView).run {
            // The hint is read before the label so that an XML hint blocks the generated one. In
            // the other order, the empty default hint would erase the hint made from the label.
            hint = getString(R.styleable.CommonSelectFormView_hint) ?: ""
            label = getString(R.styleable.CommonSelectFormView_label) ?: "LABEL"
            required = getBoolean(R.styleable.CommonSelectFormView_required, true)

            mBinding.tvValue.setTextColor(getColor(
                R.styleable.CommonSelectFormView_valueColor,
                ContextCompat.getColor(context, R.color.color_333)
            ))

            recycle()
        }
    }

    fun hideArrow() {
        mBinding.ivArrow.isGone = true
    }
}
