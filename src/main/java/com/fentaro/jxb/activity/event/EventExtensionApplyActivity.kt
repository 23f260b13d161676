/*
 * Builds an extension request form with a day-count field and a reason field. initWidgets adds
 * both lazily built views to the page. onActionConfirmClicked checks the fields in order, and the
 * first empty one stops submission with a toast, so each tap shows at most one message. When both
 * are filled, their values go to postEventAction.
 */
package com.fentaro.jxb.activity.event

import android.text.InputType
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.jxb.activity.BaseEventActionActivity
import pers.victor.ext.toast

class EventExtensionApplyActivity : BaseEventActionActivity() {

    private val mExtensionTimeEditView by lazy {
        CommonEditFormView(this).apply {
            label = "延期时长"
            hint = "请输入延长的工作日天数"
            singleLine = true
            inputType = InputType.TYPE_CLASS_NUMBER
            setEditLength(1)
        }
    }

    private val mReasonEditView by lazy {
        CommonEditFormView(this).apply {
            label = "延期理由"
            hint = "请输入延期理由"
            singleLine = false
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("延期申请")

        addItemView(mExtensionTimeEditView)
        addItemView(mReasonEditView)
    }

    override fun onActionConfirmClicked() {
        when {
            // The check only rejects an empty value, so a typed "0" passes as a valid duration.
            ObjectUtils.isEmpty(mExtensionTimeEditView.value) -> "请输入延期时长".toast()
            ObjectUtils.isEmpty(mReasonEditView.value) -> "请输入延期理由".toast()
            else -> postEventAction {
                this.remark = mReasonEditView.value
                this.extensionDuration = mExtensionTimeEditView.value
            }
        }
    }

}
