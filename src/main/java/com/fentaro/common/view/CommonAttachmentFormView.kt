/*
 * Builds a form row that shows a label, an optional required marker and a value field, set up from
 * XML attributes and kept in step through property setters. Construction inflates the row layout
 * into this view before any binding access, reads the styled attributes, then applies the label,
 * hint, required state and value colour. Each setter stores its value and writes it straight into
 * the matching child view.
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
import com.fentaro.common.databinding.LayoutCommonEditFormViewBinding
import pers.victor.ext.dp
import pers.victor.ext.value

class CommonAttachmentFormView(
    context: Context,
    attributeSet: AttributeSet? = null,


    ) : ConstraintLayout(context, attributeSet) {
    /**
     * Binds to children added by the inflate in init, so it must not be used before that call.
     */
    val mBinding by lazy { LayoutCommonEditFormViewBinding.bind(this) }

    var required: Boolean = true
        set(value) {
            field = value
            mBinding.tvRequired.visibility = if (value) View.VISIBLE else View.GONE
        }


    var label: String = ""
        set(value) {
            field = value
            mBinding.tvLabel.text = value
        }

    var hint: String = ""
        set(value) {
            field = value
            mBinding.etValue.hint = value
        }

    /**
     * The field keeps the raw string while the view shows a dash placeholder: setting "" stores ""
     * but displays "--".
     */
    var value: String = ""
        set(value) {
            field = value
            mBinding.etValue.value = (if (value.isEmpty()) "--" else value)
        }


    init {
        // Sets full width, wrapped height and a white rounded background only when no layout
        // params are attached at construction.
        if (ObjectUtils.isEmpty(layoutParams)) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setBackgroundResource(R.drawable.bg_white_r8)
        }


        // With attachToRoot true, the layout's views become children of this row, and the setters
        // below rely on them.
        LayoutInflater.from(context).inflate(R.layout.layout_common_edit_form_view, this, true)
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CommonEditFormView)
        label = ta.getString(R.styleable.CommonEditFormView_label)?: "LABEL"
        hint = ta.getString(R.styleable.CommonEditFormView_hint) ?: "请输入"
        required = ta.getBoolean(R.styleable.CommonEditFormView_required, true)
        val valueColor = ta.getColor(
            R.styleable.CommonEditFormView_valueColor,
            ContextCompat.getColor(context, R.color.color_333)
        )
        // The typed array must be recycled once the reads above are done.
        ta.recycle()
        mBinding.apply {
            tvLabel.text = label
            etValue.hint = hint
            etValue.setTextColor(valueColor)
        }

    }

    /**
     * Declared after init, so its setter does not run at construction; switching to multi-line
     * also sets an 85dp minimum height.
     */
    var singleLine = false
        set(value) {
            field = value
            mBinding.etValue.setSingleLine(singleLine)
            if (!singleLine) mBinding.etValue.minHeight = 85.dp
        }
}
