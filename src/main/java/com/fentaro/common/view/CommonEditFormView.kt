/*
 * Provides a labelled text input row for forms. It inflates its layout into itself, and its
 * properties write straight into the binding views: label, hint, required marker, value, line mode
 * and input type. Init reads the styled XML attributes and assigns them in a fixed order, hint
 * before label, so that an explicit hint survives. Callers can also turn editing on or off and cap
 * the input length.
 */
package com.fentaro.common.view

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutCommonEditFormViewBinding
import com.fentaro.common.utils.log
import pers.victor.ext.dp
import pers.victor.ext.value

/**
 * 带标签的表单输入View
 */
class CommonEditFormView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Uses bind rather than inflate: it wraps views already inflated into this layout in init, so
     * no setter may touch it before that inflate call.
     */
    val mBinding by lazy { LayoutCommonEditFormViewBinding.bind(this) }

    /**
     * Same text as the fallback label in init. A label equal to it gets no generated hint.
     */
    private val defaultLabel = "LABEL"

    /**
     * 是否必填
     */
    var required = true
        set(value) {
            field = value
            mBinding.tvRequired.visibility = if (field) VISIBLE else GONE
        }

    /**
     * label
     */
    var label = ""
        set(value) {
            field = value
            mBinding.tvLabel.text = value
            // Fills only an empty hint, and never for the fallback label. For example, label
            // "Name" with no hint gives the hint "请输入Name".
            if (hint.isEmpty() && defaultLabel != label)
                hint = "请输入$value"
        }

    /**
     * hint
     */
    var hint = ""
        set(value) {
            field = value
            mBinding.etValue.hint = value
        }

    /**
     * value
     */
    var value: String = ""
        // The "--" shown for an empty value reads back as empty.
        get() = mBinding.etValue.value.takeIf { it != "--" } ?: ""
        set(value) {
            field = value
            // The field keeps the raw string, but the getter ignores it and reads the EditText, so
            // text the user types is what comes back.
            mBinding.etValue.value = value.ifEmpty { "--" }
        }

    var singleLine = false
        set(value) {
            field = value
            mBinding.etValue.setSingleLine(value)
            // Multi-line mode sets a minimum height of 85dp through post, so it is applied on a
            // later pass of the UI thread queue, not at once.
            if (!singleLine) {
                log("多行显示")
                post { mBinding.etValue.minHeight = 85.dp }
            }
        }

    var inputType = 0
        set(value) {
            field = value
            mBinding.etValue.inputType = value
        }

    init {
        // The default params (match_parent width, wrap_content height) and the rounded white
        // background are applied only when no params are set yet.
        if (ObjectUtils.isEmpty(layoutParams)) {
            layoutParams = LayoutParams(-1, -2)
            setBackgroundResource(R.drawable.bg_white_r8)
        }
        LayoutInflater.from(context)
            .inflate(R.layout.layout_common_edit_form_view, this, true)
        val styledAttributes: TypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CommonEditFormView)

        // Hint is assigned first, so the label setter sees an XML hint and does not replace it.
        hint = styledAttributes.getString(R.styleable.CommonEditFormView_hint) ?: ""
        label = styledAttributes.getString(R.styleable.CommonEditFormView_label) ?: "LABEL"
        required = styledAttributes.getBoolean(R.styleable.CommonEditFormView_required, true)
        // Defaults to true, so the multi-line branch in the setter runs only when the attribute is
        // false.
        singleLine = styledAttributes.getBoolean(R.styleable.CommonEditFormView_android_singleLine, true)
        inputType = styledAttributes.getInt(R.styleable.CommonEditFormView_android_inputType, InputType.TYPE_CLASS_TEXT)
        val valueColor = styledAttributes.getColor(R.styleable.CommonEditFormView_valueColor,
            ContextCompat.getColor(context, R.color.color_333))
        styledAttributes.recycle()
        // The setters have already pushed label and hint. The value color is applied only here.
        mBinding.run {
            tvLabel.text = label
            etValue.hint = hint
            etValue.setTextColor(valueColor)
        }
    }

    fun setEditEnable(enable: Boolean) {
        mBinding.etValue.isEnabled = enable
    }

    fun setEditLength(length: Int) {
        // Replaces every existing filter with a single max-length filter.
        mBinding.etValue.filters = arrayOf(InputFilter.LengthFilter(length))
    }

}
