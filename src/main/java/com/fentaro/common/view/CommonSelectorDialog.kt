/*
 * Shows a bottom-anchored, full-width dialog that lists items as text rows, using each item's
 * toString. Tapping a row marks it as the only selected row, tells the listener and dismisses the
 * dialog if it is cancelable. setCancelable also shows or hides the Cancel button.
 */
package com.fentaro.common.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutDialogCommonSelecterBinding
import pers.victor.ext.findColor
import pers.victor.ext.getDp
import pers.victor.ext.inflate
import pers.victor.ext.setPaddingLeft
import pers.victor.ext.setPaddingRight

open class CommonSelectorDialog<T>(
    context: Context,
    var title: String ="请选择",
    var list: List<T> = emptyList(),
    var listener: OnItemSelectListener<T>? = null
) : Dialog(context, R.style.CasDialog) {

    private var itemHeight = 45.getDp()

    private val mBinding: LayoutDialogCommonSelecterBinding by lazy {
        LayoutDialogCommonSelecterBinding.bind(inflate(R.layout.layout_dialog_common_selecter))
    }

    var mCancelable = true

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        setContentView(mBinding.root)

        window!!.attributes.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM

            windowAnimations = R.style.BottomDialogAnim
            window!!.attributes = this
        }

        // Title
        mBinding.tvTitle.text = title

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        initView()
    }

    fun setTitleText(title: String): CommonSelectorDialog<T> {
        mBinding.tvTitle.text = title
        return this
    }

    /**
     * With false, the dialog stays open after a pick and the Cancel button is hidden.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)

        mCancelable = flag
        mBinding.tvCancel.isVisible = flag
    }

    private fun initView() {
        mBinding.run {
            // Five or more items cap the scroll area at 5 × 45dp = 225dp, so eight items show five
            // rows and scroll. Fewer items wrap their content.
            if (list.size >= 5) {
                scrollView.layoutParams.height = 5 * itemHeight
            } else {
                scrollView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Clearing first keeps a rebuild from updateSelectorList from duplicating rows.
            llContainer.removeAllViews()
            list.forEach {
                llContainer.addView(getItemView(it))
            }
        }
    }

    fun updateSelectorList(list: List<T>) {
        this.list = list
        initView()
    }

    private fun getItemView(item: T): View {
        val itemView = TextView(context)
        val mLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, itemHeight
        )
        itemView.setPaddingLeft(30.getDp())
        itemView.setPaddingRight(30.getDp())
        itemView.layoutParams = mLayoutParams

        itemView.text = item.toString()
        itemView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        itemView.setTextColor(findColor(R.color.color_333))

        itemView.setOnClickListener {
            // Clearing before marking leaves exactly one selected row.
            clearStatus()
            it.isSelected = true

            listener?.onItemSelect(item)

            if (mCancelable) {
                dismiss()
            }
        }

        return itemView
    }

    private fun clearStatus() {
        mBinding.llContainer.run {
            for (i in 0 until childCount) {
                getChildAt(i).isSelected = false
            }
        }
    }

    fun interface OnItemSelectListener<T> {
        fun onItemSelect(item: T)
    }
}
