/*
 * Drives a full-width popup with three cascading option lists, and the subclass supplies each
 * level's data through the abstract loaders. The first list loads only on the first show. Tapping
 * a first-level item empties the lower levels and requests second-level data by that item's id; a
 * second-level tap does the same for the third level. Reset and confirm both report to the
 * listener and then dismiss. When shown as a drop-down, the window slides out and only really
 * closes once that animation ends.
 */
package com.fentaro.common.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentaro.common.R
import com.fentaro.common.adapter.OptionsFilterAdapter
import com.fentaro.common.bean.OptionsFilterItem
import com.fentaro.common.databinding.LayoutBaseFilterBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

abstract class BaseOptionsFilterPopupWindow<T : OptionsFilterItem>(val context: Context) : PopupWindow(),
    OnItemClickListener, View.OnClickListener {

    /**
     * Used in init, so the layout is inflated as soon as the window is built.
     */
    private val mBinding: LayoutBaseFilterBinding by lazy {
        LayoutBaseFilterBinding.inflate(LayoutInflater.from(context))
    }

    private val mInAnimFromView: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_entry_from_top)
    }
    /**
     * Its end callback, set in init, performs the real dismissal.
     */
    private val mOutAnimToView: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_leave_to_top)
    }

    protected val mFirstAdapter by lazy { OptionsFilterAdapter() }
    private val mSecondAdapter by lazy { OptionsFilterAdapter() }
    private val mThirdAdapter by lazy { OptionsFilterAdapter() }

    /**
     * Decides how dismiss closes the window: true plays the out animation first, false closes at
     * once.
     */
    private var mIsShowAsDropDown = true

    /**
     * Set after the first load so the first level is fetched once per window, however often it is
     * shown.
     */
    private var mHasFirstDataCache = false
    /**
     * While false, every dismiss clears the selection and the lower levels.
     */
    private var mEnableCache = false

    private var mOnFilterListener: OnFilterListener? = null

    init {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.contentView = mBinding.root
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.isClippingEnabled = true

        mFirstAdapter.setOnItemClickListener(this)
        mSecondAdapter.setOnItemClickListener(this)
        mThirdAdapter.setOnItemClickListener(this)
        mBinding.rvFirst.adapter = mFirstAdapter
        mBinding.rvSecond.adapter = mSecondAdapter
        mBinding.rvThird.adapter = mThirdAdapter
        mBinding.tvReset.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
        mOutAnimToView.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                superDismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

    }

    /**
     * Two-column layout: hides the third list and gives each of the first two lists half the width
     * through ConstraintLayout percent width.
     */
    protected fun setDoubleStyle() {
        mBinding.rvThird.visibility = View.GONE
        val layoutParamsFirst = mBinding.rvFirst.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsFirst.matchConstraintPercentWidth = 0.5f
        val layoutParamsSecond = mBinding.rvSecond.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsSecond.matchConstraintPercentWidth = 0.5f
    }

    override fun onClick(v: View?) {

        // Reset reports no items, so the listener receives three nulls plus this window; confirm
        // passes each list's active item.
        when (v) {
            mBinding.tvReset -> {
                reset(FIRST)
                mOnFilterListener?.onFilter(popupWindowOptions = this)
            }
            mBinding.tvConfirm -> {
                mOnFilterListener?.onFilter(
                    mFirstAdapter.getActiveItem(), mSecondAdapter.getActiveItem(),
                    mThirdAdapter.getActiveItem(), this
                )
            }
        }
        // Both buttons end by closing the window.
        dismiss()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adp: OptionsFilterAdapter = adapter as OptionsFilterAdapter
        // The row is marked active first; if getItem finds no item at that position, nothing else
        // happens.
        adp.setActiveItem(position)
        val optionsFilterItem = adp.getItem(position) ?: return
        // A tap cascades down one level: the lower lists are emptied before the subclass is asked
        // for children of the tapped id, so old third-level rows never sit under a new
        // second-level list. Third-level taps only mark the row.
        if (adp == mFirstAdapter) {
            reset(SECOND)
            getSecondDataByParentId(optionsFilterItem.id, mSecondAdapter)
        } else if (adp == mSecondAdapter) {
            reset(THIRD)
            getThirdDataByParentId(optionsFilterItem.id, mThirdAdapter)

        } else if (adp == mThirdAdapter) {


        }
    }


    /**
     * Clears the given level and every level below it. FIRST keeps its rows and only drops the
     * selection, while SECOND and THIRD lose their rows, since they depend on a parent choice. An
     * empty list stops the cascade, so reset(SECOND) with an empty second list leaves the third
     * list untouched.
     */
    protected fun reset(action: Int) {
        when (action) {
            FIRST -> {
                if (mFirstAdapter.data.isEmpty()) return
                mFirstAdapter.clearDataStatus()
                mFirstAdapter.notifyDataSetChanged()
                reset(SECOND)

            }
            SECOND -> {
                if (mSecondAdapter.data.isEmpty()) return
                mSecondAdapter.clear()
                reset(THIRD)
            }
            THIRD -> {

                if (mThirdAdapter.data.isEmpty()) return
                mThirdAdapter.clear()
            }
        }
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        mIsShowAsDropDown = true
        // Setting the flag here restores the animated dismiss after an earlier bottom-gravity
        // show.
        contentView.startAnimation(mInAnimFromView)
        show()
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // Only bottom gravity switches to the window animation style and instant dismiss; other
        // gravities keep the flag as it was.
        if (gravity == Gravity.BOTTOM) {
            mIsShowAsDropDown = false
            animationStyle = R.style.BottomDialogAnim
        }
        super.showAtLocation(parent, gravity, x, y)
        show()
    }

    private fun show() {
        if (!mHasFirstDataCache) {
            getFirstData(mFirstAdapter)
            mHasFirstDataCache = true
        }

    }


    /**
     * The reset runs right away, while the out animation may still be playing, so the lists clear
     * during the slide-out.
     */
    override fun dismiss() {
        if (mIsShowAsDropDown) contentView.startAnimation(mOutAnimToView)
        else super.dismiss()
        if (!mEnableCache) {
            reset(FIRST)
        }
    }

    /**
     * Skips the animated override and closes the window; the out animation's end callback calls
     * it.
     */
    fun superDismiss() {
        super.dismiss()
    }


    fun setOnFilterListener(listener: OnFilterListener): BaseOptionsFilterPopupWindow<T> {
        mOnFilterListener = listener
        return this
    }

    /**
     * Level codes accepted by reset.
     */
    companion object {
        const val FIRST = 0
        const val SECOND = 1
        const val THIRD = 2
    }

    interface OnFilterListener {
        /**
         * Every argument defaults to null so callers pass only what they have.
         */
        fun onFilter(
            first: OptionsFilterItem? = null, second: OptionsFilterItem? = null,
            third: OptionsFilterItem? = null, popupWindowOptions: BaseOptionsFilterPopupWindow<out OptionsFilterItem>? = null,
        )
    }

    /**开启菜单 获取数据*/
    abstract fun getFirstData(adapterOptions: OptionsFilterAdapter = mFirstAdapter)
    /**
     * Receives the tapped item's id and the list to fill; by default that is this window's list
     * for the matching level.
     */
    abstract fun getSecondDataByParentId(parentId: String,adapterOptions: OptionsFilterAdapter = mSecondAdapter)
    abstract fun getThirdDataByParentId(parentId: String,adapterOptions: OptionsFilterAdapter = mThirdAdapter)


}
