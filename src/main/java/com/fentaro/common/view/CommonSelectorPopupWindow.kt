/*
 * Builds a full-width list of text rows, one per element of list, each showing the element's
 * toString(), and shows them as a drop-down under an anchor. init sets up the window and fills the
 * container through updateSelectorList. Tapping a row makes it the only selected row, passes its
 * element to listener, then calls dismiss. showAsDropDown and dismiss are overridden so the
 * content slides in from the top on show. The window only really closes through superDismiss once
 * the leave animation ends.
 */
package com.fentaro.common.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.forEach
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutWindowCommonSelecterBinding
import pers.victor.ext.dp
import pers.victor.ext.findColor
import pers.victor.ext.inflate
import pers.victor.ext.setPaddingLeft
import pers.victor.ext.setPaddingRight

/**
 * 从顶部弹出的单选列表弹窗
 */
class CommonSelectorPopupWindow<T>(context: Context, var list: List<T> = emptyList(), var listener: OnItemSelectListener<T>? = null)
    : PopupWindow(context) {

    /**
     * Kept as a property so the lazy animations and getItemView can use the constructor's context.
     */
    var context: Context = context

    /**
     * Row height in pixels, converted from 42 dp, and used as the fixed height of every row.
     */
    private var itemHeight = 42.dp
    private val mInAnim by lazy { AnimationUtils.loadAnimation(this.context, R.anim.anim_entry_from_top) }
    private val mOutAnim by lazy { AnimationUtils.loadAnimation(this.context, R.anim.anim_leave_to_top) }
    /**
     * Lazy, so the layout is inflated the first time init reads mBinding when it assigns
     * contentView.
     */
    private val mBinding: LayoutWindowCommonSelecterBinding by lazy {
        LayoutWindowCommonSelecterBinding.bind(inflate(R.layout.layout_window_common_selecter))
    }

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        isClippingEnabled = false //超出屏幕不裁剪
        setBackgroundDrawable(null)
        contentView = mBinding.root

        mBinding.apply {
            // Builds rows for the constructor's list, so an empty list leaves the container with
            // no rows.
            updateSelectorList(list)
        }

        // 退场动画结束后才真正关闭弹窗
        mOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                superDismiss()
            }
        })
    }

    /**
     * Removes every old row and rebuilds them all, so any earlier selection is lost.
     */
    fun updateSelectorList(list: List<T>) {
        this.list = list
        mBinding.llContainer.removeAllViews()
        this.list.forEach {
            mBinding.llContainer.addView(getItemView(it))
        }
    }

    private fun getItemView(item: T): View {

        val view = TextView(context).apply {

            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            setPaddingLeft(30.dp)
            setPaddingRight(30.dp)
            layoutParams = params
            text = item.toString()
            setTextColor(findColor(R.color.sel_333_999))
            setBackgroundResource(R.drawable.sel_grey)
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            setOnClickListener {
                // Clearing every row before selecting this one keeps at most one row selected.
                clearStatus()
                it.isSelected = true
                listener?.onItemSelect(item)
                dismiss()
            }
        }

        return view
    }

    private fun clearStatus() {
        mBinding.llContainer.forEach {
            it.isSelected = false
        }
    }

    override fun showAsDropDown(anchor: View) {
        // The window is shown first so contentView is attached when the enter animation starts.
        super.showAsDropDown(anchor)
        contentView.startAnimation(mInAnim)
    }

    override fun dismiss() {
        // Only starts the leave animation; the listener set in init calls superDismiss when it
        // ends.
        contentView.startAnimation(mOutAnim)
    }

    /**
     * Closes the window at once, skipping the leave animation.
     */
    fun superDismiss() {
        super.dismiss()
    }

    /**
     * A fun interface, so callers can pass a lambda as the listener.
     */
    fun interface OnItemSelectListener<T> {
        fun onItemSelect(item: T)

    }
}
