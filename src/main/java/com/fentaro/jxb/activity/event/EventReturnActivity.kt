/*
 * Collects a return reason for an event: initWidgets adds a multi-line reason field to the base
 * action form, and confirming posts the action with that reason as its remark.
 */
package com.fentaro.jxb.activity.event

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.jxb.activity.BaseEventActionActivity
import pers.victor.ext.toast

/**
 * 退回
 */
class EventReturnActivity : BaseEventActionActivity() {

    private val mReasonEditView by lazy {
        CommonEditFormView(this).apply {
            label = "退回理由"
            hint = "请输入退回理由"
            singleLine = false
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("退回")

        addItemView(mReasonEditView)
    }

    override fun onActionConfirmClicked() {
        // An empty reason stops here with a toast, so no request is sent.
        if (ObjectUtils.isEmpty(mReasonEditView.value)) {
            toast("请输入退回理由")
            return
        }

        postEventAction { remark = mReasonEditView.value }
    }
}
