/*
 * Builds the redo form on top of BaseEventActionActivity, where the event type picks which fields
 * appear: a title only when isThreeEventType() holds, multi-department selection for every type
 * except the life type, and a completion deadline only for hotline events. Department picks come
 * back from EventDepartSelectorActivity through EventBus and fill whichever selector is shown.
 * Deadline picks arrive from the time dialog through onTimeSelect. On confirm, the shown fields
 * are checked in order, and the first empty one stops with a toast. Otherwise the values are
 * posted as the action.
 */
package com.fentaro.jxb.activity.event

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonMultiSelectFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.common.view.TimeSelectorDialog
import com.fentaro.jxb.activity.BaseEventActionActivity
import com.fentaro.jxb.entity.DepartBean
import com.fentaro.jxb.util.Constants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pers.victor.ext.click
import pers.victor.ext.toast

/**
 * 事件重办
 */
open class EventVerificationReHandleActivity : BaseEventActionActivity(), TimeSelectorDialog.OnTimeSelectListener {

    /**
     * These three flags are computed lazily, so mEventType is read on first access in initWidgets
     * and not during construction.
     */
    private val mEnableMulti by lazy { mEventType != Constants.EVENT_TYPE_LIFE }
    private val mEnableTimeLimit by lazy { mEventType == Constants.EVENT_TYPE_HOT_LINE }
    private val mEnableTitle by lazy { isThreeEventType() }

    private val mSingleDepartView by lazy {
        CommonSelectFormView(this@EventVerificationReHandleActivity).apply {
            label = "重办部门"
            // The "false" argument opens the selector for a single department, while the multi
            // view passes "true".
            click { EventDepartSelectorActivity.start(this@EventVerificationReHandleActivity, false, null, EventDepartSelectorActivity.convertEventType(mEventType), "cb") }
        }
    }

    private val mMultiDepartSelectView by lazy {
        CommonMultiSelectFormView(this@EventVerificationReHandleActivity).apply {
            label = "重办部门"
            setOnAddClickListener { EventDepartSelectorActivity.start(this@EventVerificationReHandleActivity, true, null, EventDepartSelectorActivity.convertEventType(mEventType), "cb") }
        }
    }

    private val mTitleEditView by lazy {
        CommonEditFormView(this@EventVerificationReHandleActivity).apply {
            label = "标题"
            // Prefills the existing event title, so mEventDetail must already be set when
            // initWidgets first touches this view.
            mEventDetail.title?.let { value = it }
            setEditLength(100)
        }
    }

    private val mRemarkEditView by lazy {
        CommonEditFormView(this@EventVerificationReHandleActivity).apply {
            label = "重办理由"
            singleLine = false
        }
    }

    private val mTimeSelectView by lazy {
        CommonSelectFormView(this@EventVerificationReHandleActivity).apply {
            label = "办结时限"
            click {
                mTimeSelectDialog.show()
            }
        }
    }

    private val mTimeSelectDialog by lazy {
        TimeSelectorDialog(this).apply {
            setTimeSelectListener(this@EventVerificationReHandleActivity)
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("重办")
        // The subscriber must be registered here, or department choices sent back by the selector
        // would never reach onDepartSelected.
        registerEventBus()

        if (mEnableTitle)
            addItemView(mTitleEditView)
        if (mEnableMulti) {
            addItemView(mMultiDepartSelectView)
        } else {
            addItemView(mSingleDepartView)
        }
        addItemView(mRemarkEditView)
        if (mEnableTimeLimit) {
            addItemView(mTimeSelectView)
            // Writes an existing deadline both to the field and to the dialog, so the picker opens
            // on the current value.
            mEventDetail.dealRedLimitTime?.let {
                mTimeSelectView.value = it
                mTimeSelectDialog.setDate(it)
            }
        }
    }


    /**
     * Runs on the main thread because it updates views, whichever thread posted the DepartBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDepartSelected(departBean: DepartBean) {
        if (mEnableMulti) {
            mMultiDepartSelectView.addItem(departBean.toSelectItem())
        } else {
            mSingleDepartView.value = departBean.departName
            // The tag holds the org code that onActionConfirmClicked reads back, while value only
            // holds the display name.
            mSingleDepartView.tag = departBean.orgCode
        }
    }

    override fun onActionConfirmClicked() {
        if (mEnableTitle && ObjectUtils.isEmpty(mTitleEditView.value)) {
            toast(mTitleEditView.hint)
            return
        }
        if (ObjectUtils.isEmpty(mRemarkEditView.value)) {
            toast(mRemarkEditView.hint)
            return
        }
        var orgCode: String
        if (mEnableMulti) {
            if (mMultiDepartSelectView.getItems().isEmpty()) {
                toast("请选择重办部门")
                return
            }
            // Joins the selected item ids with commas. For example, items with ids A1 and B2 give
            // "A1,B2".
            orgCode = mMultiDepartSelectView.getItems().joinToString(",") { it.id }
        } else {
            if (ObjectUtils.isEmpty(mSingleDepartView.value)) {
                toast(mSingleDepartView.hint)
                return
            }
            // A non-empty value means onDepartSelected has run, and that call also set this tag.
            orgCode = mSingleDepartView.tag as String
        }
        if (mEnableTimeLimit && ObjectUtils.isEmpty(mTimeSelectView.value)) {
            toast(mTimeSelectView.hint)
            return
        }

        // The title and completionLimit are set only when their fields are shown, so hidden fields
        // leave those properties untouched.
        postEventAction {
            if (mEnableTitle)
                this.title = mTitleEditView.value
            this.remark = mRemarkEditView.value
            this.handleOrgCode = orgCode
            if (mEnableTimeLimit) {
                this.completionLimit = mTimeSelectView.value
            }
        }
    }

    override fun onTimeSelect(time: String) {
        mTimeSelectView.value = time
    }


}
