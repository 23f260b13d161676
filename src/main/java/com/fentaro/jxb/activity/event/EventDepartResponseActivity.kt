/*
 * Collects a reply remark for an event action and submits it through the base class's
 * postEventAction. The multi-line remark field starts with a default reply text and is added to
 * the form in initWidgets, so the user can confirm it unchanged.
 */
package com.fentaro.jxb.activity.event

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.jxb.activity.BaseEventActionActivity
import pers.victor.ext.toast

/**
 * 部门响应页面
 */
class EventDepartResponseActivity : BaseEventActionActivity() {
    private val mRemarkEditView: CommonEditFormView by lazy {
        CommonEditFormView(this).apply {
            label = "响应回复"
            value = "您好，所报情况已收悉，我们将尽快办理并答复"
            singleLine = false
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("响应")
        addItemView(mRemarkEditView)
    }

    override fun onActionConfirmClicked() {
        // An emptied remark is refused here: the field's hint is shown as a toast and nothing is
        // posted.
        if (ObjectUtils.isEmpty(mRemarkEditView.value)) {
            mRemarkEditView.hint.toast()
            return
        }

        postEventAction {
            remark = mRemarkEditView.value
        }
    }
}
