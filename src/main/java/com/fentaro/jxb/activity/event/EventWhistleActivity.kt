/*
 * Whistle action screen. It adds one multi-line reason field to the base form and posts that
 * reason as the action remark on confirm.
 */
package com.fentaro.jxb.activity.event

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.jxb.activity.BaseEventActionActivity
import pers.victor.ext.toast

class EventWhistleActivity : BaseEventActionActivity() {

    private val mReasonEditView by lazy {
        CommonEditFormView(this).apply {
            label = "吹哨原因"
            hint = "请输入吹哨原因"
            singleLine = false
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("吹哨")

        addItemView(mReasonEditView)
    }

    override fun onActionConfirmClicked() {
        // An empty reason shows a toast and returns before anything is posted.
        if (ObjectUtils.isEmpty(mReasonEditView.value)) {
            toast("吹哨原因")
            return
        }

        postEventAction { this.remark = mReasonEditView.value }
    }
}
