package com.fentaro.jxb.activity.event

import android.text.InputType
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.jxb.activity.BaseEventActionActivity
import pers.victor.ext.toast

class EventExtensionApplyActivity : BaseEventActionActivity() {

    private val mExtensionTimeEditView by lazy {
        CommonEditFormView(this).apply {
            setLabel("延期时长")
            setHint("请输入延长的工作日天数")
            setSingleLine(true)
            setInputType(InputType.TYPE_CLASS_NUMBER)
            setEditLength(1)
        }
    }

    private val mReasonEditView by lazy {
        CommonEditFormView(this).apply {
            setLabel("延期理由")
            setHint("请输入延期理由")
            setSingleLine(false)
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("延期申请")

        addItemView(mExtensionTimeEditView)
        addItemView(mReasonEditView)
    }

    /**
     * Checks run in form order, and only the first empty field is reported.
     */
    override fun onActionConfirmClicked() {
        when {
            ObjectUtils.isEmpty(mExtensionTimeEditView.getValue()) -> "请输入延期时长".toast()
            ObjectUtils.isEmpty(mReasonEditView.getValue()) -> "请输入延期理由".toast()
            else -> postEventAction {
                this.remark = mReasonEditView.getValue()
                // The duration is sent as the entered text, not parsed into a number.
                this.extensionDuration = mExtensionTimeEditView.getValue()
            }
        }
    }

}
