/*
 * Shows a bottom-anchored dialog with two non-cyclic wheels, one for a year and one for a quarter,
 * preselected to the current year and quarter. Each wheel's selection callback stores the matching
 * list entry in mSelectedYear or mSelectedQuarter. Tapping confirm dismisses the dialog and hands
 * the listener a YearQuarterBean built from both keys and labels.
 */
package com.fentaro.common.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.fentaro.common.R
import com.fentaro.common.databinding.LayoutDialogYearQuarterSelecterBinding
import java.util.Calendar
import pers.victor.ext.click
import pers.victor.ext.inflate

class YearQuarterSelectorDialog(context: Context,var listener: OnYearQuarterSelectListener? = null): Dialog(context, R.style.CasDialog) {

    fun interface OnYearQuarterSelectListener {
        fun onItemSelect(item:YearQuarterBean)
    }

    private val mBinding by lazy {
        LayoutDialogYearQuarterSelecterBinding.bind(inflate(R.layout.layout_dialog_year_quarter_selecter))
    }

    private val mYearList by lazy {
        // Five years centred on the current one, so year Y gives Y-2 to Y+2 and index 2 is Y.
        val current = Calendar.getInstance().get(Calendar.YEAR)
        (current - 2..current +2).map { YearQuarterData(it, it.toString()+"年") }
    }
    private val mQuarterList by lazy {
        // Keys run 1 to 4, which are the quarter numbers passed on.
        listOf("第一季度", "第二季度", "第三季度", "第四季度").mapIndexed { index, s ->
            YearQuarterData(index + 1, s)
        }
    }
    /**
     * Must stay in step with wvYear.currentItem = 2.
     */
    var mSelectedYear = mYearList[2]
    var mSelectedQuarter = run {
        val month = Calendar.getInstance().get(Calendar.MONTH)
        // MONTH is zero-based, so month 7 (August) gives 7/3 = 2, the third quarter.
        mQuarterList[month/3]
    }
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(mBinding.root)

        val window = window!!
        window.attributes.let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.BottomDialogAnim
            window.attributes = params
        }
        initView()
    }

    private fun initView(){
        mBinding.apply {
            wvYear.setCyclic(false)
            wvYear.adapter = ArrayWheelAdapter(mYearList)
            wvYear.currentItem = 2
            wvYear.setTextSize(17f)
            wvYear.setOnItemSelectedListener {
                mSelectedYear = mYearList[it]
            }
            wvQuarter.setCyclic(false)
            wvQuarter.adapter = ArrayWheelAdapter(mQuarterList)
            // Key is 1-based while the wheel index is 0-based.
            wvQuarter.currentItem = mSelectedQuarter.key - 1
            wvQuarter.setTextSize(17f)
            wvQuarter.setOnItemSelectedListener {
                mSelectedQuarter = mQuarterList[it]
            }
            tvConfirm.click {
                dismiss()
                // The label joins both texts with no separator, and with no listener the choice is
                // dropped.
                listener?.onItemSelect(YearQuarterBean(mSelectedYear.key,mSelectedQuarter.key,mSelectedYear.text+mSelectedQuarter.text))
            }
        }
    }

    class YearQuarterData(val key: Int,val text:String){
        override fun toString(): String {
            return text
        }
    }
}
