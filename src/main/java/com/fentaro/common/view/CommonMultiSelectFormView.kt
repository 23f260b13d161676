/*
 * Builds a form field with a label, a required marker, an add control and the chosen items shown
 * as labels that wrap across lines. The host sets the add control's click handler and calls
 * addItem. The nested Adapter holds the items and drops one when it is tapped, so getItems returns
 * what is left after additions and taps.
 */
package com.fentaro.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutCommonMultiSelectFormViewBinding
import com.google.android.flexbox.FlexboxLayoutManager

class CommonMultiSelectFormView(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(
    context, attributeSet
) {

    /**
     * The binding is lazy and binds to this view's children, so it must not be read before the
     * layout is inflated in init; the label and required setters are the first to read it.
     */
    val mBinding: LayoutCommonMultiSelectFormViewBinding by lazy {
        LayoutCommonMultiSelectFormViewBinding.bind(this)
    }
    private val mAdapter: Adapter by lazy {
        Adapter()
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
            R.layout.layout_common_multi_select_form_view, this, true
        )

        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.CommonMultiSelectFormView
        )
        // A missing label attribute falls back to "LABEL"; required defaults to true, which shows
        // the marker.
        label = typedArray.getString(R.styleable.CommonMultiSelectFormView_label) ?: "LABEL"
        required = typedArray.getBoolean(R.styleable.CommonMultiSelectFormView_required, true)
        typedArray.recycle()


        mBinding.run {

            tvLabel.text = label

            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = FlexboxLayoutManager(context)
        }
    }

    fun getItems(): List<SelectItem> {
        return mAdapter.data
    }

    fun addItem(item: SelectItem) {
        // Appends at the end; duplicates are not filtered, so the same item can appear twice.
        mAdapter.addData(item)
    }

    fun setOnAddClickListener(listener: View.OnClickListener) {
        mBinding.tvAdd.setOnClickListener(listener)
    }

}

/**
 * The chosen items as removable labels: a tap on one takes it out.
 */
class Adapter : com.chad.library.adapter.base.BaseQuickAdapter<SelectItem, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_label) {
    init {
        setOnItemClickListener { _, _, position -> removeAt(position) }
    }

    override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: SelectItem) {
        // Shows the name followed by " ×", e.g. "Red ×", as the cue that a tap removes it.
        holder.setText(R.id.tv_label, "${item.name} ×")
    }
}
