/*
 * Collects a reason for reporting an event upward and submits it as remark through
 * postEventAction. An empty field blocks submission and shows the field's hint as a toast.
 */
package com.fentaro.jxb.activity.event

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.jxb.activity.BaseEventActionActivity
import pers.victor.ext.toast

// 上报
class EventReportActivity : BaseEventActionActivity() {

    private val mRemarkEditView by lazy {
        CommonEditFormView(this).apply {
            label = "上报理由"
            singleLine = false
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("上报")

        addItemView(mRemarkEditView)
    }

    override fun onActionConfirmClicked() {
        if (ObjectUtils.isEmpty(mRemarkEditView.value)) {
            mRemarkEditView.hint.toast()
        } else {
            // Only remark is assigned, so nothing else on the action object changes in this form.
            postEventAction {
                remark = mRemarkEditView.value
            }
        }
    }

}
