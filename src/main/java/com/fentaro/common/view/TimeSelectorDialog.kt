/*
 * Shows a bottom-anchored dialog with one embedded wheel picker for a single time, from year to
 * minute. The constructor lays out the window, builds the picker into its container and wires the
 * buttons. After that, setDate can preset the wheels from a Calendar or from a string in
 * WheelTime.dateFormat. On confirm, the picker reports its value through the builder callback into
 * mTime, which goes to the listener before the dialog closes.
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
import com.fentaro.common.databinding.LayoutDialogSelectTimeBinding
import pers.victor.ext.findColor
import java.util.Calendar

class TimeSelectorDialog(context: Context) : Dialog(context, R.style.CasDialog) {
    private val mBinding: LayoutDialogSelectTimeBinding by lazy { LayoutDialogSelectTimeBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_dialog_select_time, null)) }
    private lateinit var mTimePickerView: TimePickerView
    private var mOnTimeSelectListener: OnTimeSelectListener? = null
    /**
     * Filled only by the picker callback during returnData on confirm.
     */
    private lateinit var mTime: String

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(mBinding.root)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        window!!.attributes = layoutParams
        window!!.setWindowAnimations(R.style.BottomDialogAnim)
        initPickerView()
        initListener()
    }

    fun setDate(calendar: Calendar) {
        mTimePickerView.setDate(calendar)
    }

    /**
     * Parses with the same format the callback writes, so a string from onTimeSelect can be fed
     * back in. Text in any other format makes parse throw ParseException.
     */
    fun setDate(date: String) {
        val calendar = Calendar.getInstance()
        calendar.time = WheelTime.dateFormat.parse(date)
        mTimePickerView.setDate(calendar)
    }

    fun setTimeSelectListener(listener: OnTimeSelectListener): TimeSelectorDialog {
        mOnTimeSelectListener = listener
        return this
    }

    private fun initPickerView() {
        mTimePickerView = createPickerView(mBinding.flTimeStartContainer)
    }

    /**
     * Built the same way as the range dialog's pickers, but with seven visible rows and larger
     * text.
     */
    private fun createPickerView(parent: ViewGroup, @ColorRes color: Int = R.color.blue_default): TimePickerView {
        // The when matches the container given to show, the only view this picker is shown with.
        var timePickerView = TimePickerBuilder(context) { date, pickerView ->
            when (pickerView) {
                mBinding.flTimeStartContainer ->
                    mTime = WheelTime.dateFormat.format(date)
            }
        }
            .isDialog(false)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setDecorView(parent)
            .setBgColor(R.color.white.findColor())
            .setTitleBgColor(R.color.white.findColor())
            .setTextColorCenter(color.findColor())
            .setItemVisibleCount(7)
            .setOutSideCancelable(false)
            .setContentTextSize(16)
            .build()
        timePickerView.setKeyBackCancelable(false)
        setTimePickerStyle(timePickerView)
        timePickerView.show(parent, false)
        return timePickerView
    }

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
            // Must come before the listener call, because returnData is what assigns mTime.
            mTimePickerView.returnData()
            if (checkValidate()) {
                mOnTimeSelectListener?.onTimeSelect(mTime)
                dismiss()
            }
        }
    }

    /**
     * Dismisses after the default back handling, so the back key closes the dialog even though the
     * embedded picker ignores it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    /**
     * Always true, so every confirm reaches the listener.
     */
    private fun checkValidate(): Boolean {
        return true
    }

    interface OnTimeSelectListener {
        fun onTimeSelect(time: String)
    }
}
