/*
 * Shows a bottom-anchored dialog with two embedded wheel pickers, one for a start time and one for
 * an end time, each with wheels from year to minute. The constructor inflates the layout, sizes
 * the window, builds both pickers inside their containers and wires the buttons, so everything is
 * ready before show. On confirm, each picker reports its current value through one shared builder
 * callback, which writes it into mTimeStart or mTimeEnd as formatted text. The pair is then
 * checked and passed to the listener. Cancel only dismisses.
 */
package com.fentaro.common.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.view.WheelTime
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutDialogSelectTimeScopeBinding
import pers.victor.ext.findColor
import pers.victor.ext.toast

class TimeScopeSelectorDialog(context: Context) : Dialog(context, R.style.CasDialog) {
    /**
     * Inflated without a parent and bound once, on first access; init reaches it first through
     * setContentView.
     */
    private val mBinding: LayoutDialogSelectTimeScopeBinding by lazy { LayoutDialogSelectTimeScopeBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_dialog_select_time_scope, null)) }
    private lateinit var mTimePickerViewStart: TimePickerView
    private lateinit var mTimePickerViewEnd: TimePickerView
    private var mOnTimeSelectListener: OnTimeSelectListener? = null
    /**
     * Written only by the picker callback, which runs from returnData on confirm, so both strings
     * are set before checkValidate reads them.
     */
    private lateinit var mTimeStart: String
    private lateinit var mTimeEnd: String

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(mBinding.root)
        // Full width, content height, pinned to the bottom edge of the screen.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        window!!.attributes = layoutParams
        window!!.setWindowAnimations(R.style.BottomDialogAnim)
        initPickerView()
        initListener()
    }

    /**
     * Returns this so the call can be chained onto the constructor before show.
     */
    fun setTimeSelectListener(listener: OnTimeSelectListener): TimeScopeSelectorDialog {
        mOnTimeSelectListener = listener
        return this
    }

    private fun initPickerView() {
        mTimePickerViewStart = createPickerView(mBinding.flTimeStartContainer)
        // The end picker differs from the start picker only in its highlight colour.
        mTimePickerViewEnd = createPickerView(mBinding.flTimeEndContainer, R.color.orange_default)
    }

    private fun createPickerView(parent: ViewGroup, @ColorRes color: Int = R.color.blue_default): TimePickerView {
        // One callback serves both pickers and tells them apart by the view it receives, which is
        // the container passed to show below. The type array turns on the year, month, day, hour
        // and minute wheels and leaves seconds off.
        var timePickerView = TimePickerBuilder(context) { date, pickerView ->
            when (pickerView) {
                mBinding.flTimeStartContainer ->
                    mTimeStart = WheelTime.dateFormat.format(date)

                mBinding.flTimeEndContainer ->
                    mTimeEnd = WheelTime.dateFormat.format(date)
            }
        }
            .isDialog(false)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setDecorView(parent)
            .setBgColor(R.color.white.findColor())
            .setTitleBgColor(R.color.white.findColor())
            .setTextColorCenter(color.findColor())
            .setItemVisibleCount(5)
            .setOutSideCancelable(false)
            .setContentTextSize(15)
            .build()
        // The embedded picker ignores the back key and outside touches, so only the dialog's own
        // buttons and cancel settings close anything.
        timePickerView.setKeyBackCancelable(false)
        setTimePickerStyle(timePickerView)
        // Shown without animation into its container; parent is also the view the when above
        // compares against.
        timePickerView.show(parent, false)
        return timePickerView
    }

    /**
     * Clears the wheel's minimum height and collapses the first child of the wheel's parent layout
     * to zero height; stops early if the wheel or that child is missing.
     */
    private fun setTimePickerStyle(pvTime: TimePickerView) {
        val viewGroup = pvTime.findViewById<View>(R.id.timepicker) ?: return
        viewGroup.minimumHeight = 0
        val lySet = pvTime.findViewById<View>(R.id.timepicker)!!.parent as LinearLayout
        val param = (lySet.getChildAt(0) ?: return).layoutParams as LinearLayout.LayoutParams
        param.height = 0
        lySet.getChildAt(0)!!.layoutParams = param
    }

    private fun initListener() {
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            // Both returnData calls must run before the check, because they are what fill in the
            // two time strings.
            mTimePickerViewStart.returnData()
            mTimePickerViewEnd.returnData()
            if (checkValidate()) {
                mOnTimeSelectListener?.onTimeSelect(mTimeStart, mTimeEnd)
                dismiss()
            }
        }
    }

    /**
     * Compares the formatted strings as text, so the order follows the character order of
     * WheelTime.dateFormat. An earlier or equal end shows a toast and returns false, which keeps
     * the dialog open.
     */
    private fun checkValidate(): Boolean {
        if (mTimeEnd < mTimeStart) {
            "\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5728\u5f00\u59cb\u65f6\u95f4\u4e4b\u524d".toast()
            return false
        }
        if (mTimeEnd == mTimeStart) {
            "\u5f00\u59cb\u65f6\u95f4\u548c\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u76f8\u540c".toast()
            return false
        }
        return true
    }

    interface OnTimeSelectListener {
        fun onTimeSelect(startTime: String, endTime: String)
    }
}
