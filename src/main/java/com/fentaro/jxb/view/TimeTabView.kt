/*
 * Wraps a radio group of time ranges and selects its first button on creation. Callers can read or
 * set the checked position by index, and setOnCheckedChangeListener turns each change into a
 * DateQueryBean built from the checked button's tag and text.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import com.fentaro.jxb.R
import com.fentaro.jxb.databinding.RgTimeBinding
import com.fentaro.jxb.entity.DateQueryBean
import com.fentaro.jxb.util.StatDateTypeEnum

/**
 * 统计数据时间tab
 */
class TimeTabView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val mBinding by lazy {
        RgTimeBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.rg_time, this, false)
        )
    }

    init {
        addView(mBinding.root)
        // This runs before any caller listener exists, so the first selection is never reported.
        mBinding.root.check(mBinding.root.getChildAt(0).id)
        mBinding.root.setOnCheckedChangeListener { _, _ -> }
    }

    fun getCheckedIndex(): Int {
        return mBinding.root.indexOfChild(mBinding.root.findViewById(mBinding.root.checkedRadioButtonId))
    }

    fun check(index:Int){
        // Out-of-range indexes such as -1 or childCount are ignored.
        if(index>=0&&index<mBinding.root.childCount){
            mBinding.root.check(mBinding.root.getChildAt(index).id)
        }
    }

    fun setOnCheckedChangeListener(listener: (dateQueryBean: DateQueryBean) -> Unit) {
        mBinding.root.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)!!
            // Each button's tag must be a String code known to StatDateTypeEnum, or the non-null
            // assertion throws.
            val dateType = StatDateTypeEnum.fromCode(radioButton.tag as String)!!
            val bean = DateQueryBean(dateType)
            // A label containing 本 gives 0; any other label gives -1.
            bean.param = if (radioButton.text.contains("本")) 0 else -1
            listener(bean)
        }
    }
}
