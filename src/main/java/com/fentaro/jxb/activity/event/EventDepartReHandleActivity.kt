/*
 * Collects a department re-handling request for an event as form rows added in initWidgets: the
 * target department, a required opinion and a completion time limit. Confirming checks the inputs,
 * then posts a "departmentRedo" operation. On success it returns RESULT_OK and closes; on failure
 * it shows the error and stays open. The time limit row and the time picker both start from the
 * event's existing limit, and a picked time is written back into the row through onTimeSelect.
 */
package com.fentaro.jxb.activity.event

import android.app.Activity
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.toHashMap
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.common.view.TimeSelectorDialog
import com.fentaro.jxb.activity.BaseEventActionActivity
import com.fentaro.jxb.entity.EventActionParamBean
import com.fentaro.jxb.entity.EventDealOrgBean
import com.fentaro.jxb.util.Constants
import pers.victor.ext.click
import pers.victor.ext.toast

open class EventDepartReHandleActivity : BaseEventActionActivity(),
    TimeSelectorDialog.OnTimeSelectListener {

    /**
     * The caller must put an EventDealOrgBean under KEY_DEPART; a missing extra makes this cast
     * fail on first use.
     */
    private val mDepartBean: EventDealOrgBean by lazy {
        intent.getSerializableExtra(Constants.KEY_DEPART) as EventDealOrgBean
    }

    /**
     * Only shows the department name; it has no click handler, so the department cannot be changed
     * here.
     */
    private val mSingleDepartView: CommonSelectFormView by lazy {
        CommonSelectFormView(this).apply {
            label = "重办部门"
            mDepartBean.orgName?.let { value = it }
        }
    }
    private val mRemarkEditView: CommonEditFormView by lazy {
        CommonEditFormView(this).apply {
            label = "重办意见"
            singleLine = false
        }
    }
    private val mTimeSelectView: CommonSelectFormView by lazy {
        CommonSelectFormView(this).apply {
            label = "办结时限"
            mEventDetail.dealRedLimitTime?.let { value = it }
            // Opens the picker, whose selection comes back through onTimeSelect.
            click { mTimeSelectDialog.show() }
        }
    }
    // The completion time limit is only required for hotline events
    private val mEnableTimeLimit: Boolean by lazy {
        mEventType == Constants.EVENT_TYPE_HOT_LINE
    }

    internal val mTimeSelectDialog: TimeSelectorDialog by lazy {
        TimeSelectorDialog(this).apply {
            setTimeSelectListener(this@EventDepartReHandleActivity)
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("重新办理")
        addItemView(mSingleDepartView)
        addItemView(mRemarkEditView)
        addItemView(mTimeSelectView)
        mEventDetail.dealRedLimitTime?.let {
            mTimeSelectView.value = it
            // Gives the picker the existing limit as its starting date.
            mTimeSelectDialog.setDate(it)
        }
    }

    override fun onActionConfirmClicked() {
        when {
            ObjectUtils.isEmpty(mRemarkEditView.value) -> mRemarkEditView.hint.toast()
            // For events that are not hotline events an empty time limit passes, and the empty
            // value is still sent as completionLimit.
            mEnableTimeLimit && ObjectUtils.isEmpty(mTimeSelectView.value) -> mTimeSelectView.hint.toast()
            else -> {
                // The org code comes from the bean passed in, not from the form.
                postReHandleDepart(mDepartBean.orgCode, mRemarkEditView.value)
            }
        }
    }

    private fun postReHandleDepart(orgCode: String?, remarkStr: String?) {
        http {
            url = UrlManager.POST_EVENT_HANDLE
            httpType = HttpType.POST
            body = EventActionParamBean().apply {
                operationType = "departmentRedo"
                eventType = mEventDetail.eventType
                eventId = mEventDetail.id
                remark = remarkStr
                handleOrgCode = orgCode
                completionLimit = mTimeSelectView.value
            }.toHashMap()
            success {
                dismissLoadingDialog()
                // Lets the calling screen know the request went through.
                setResult(Activity.RESULT_OK)
                finish()
            }
            fail {
                dismissLoadingDialog()
                it.errorMessage.toast()
            }
        }
    }

    override fun onTimeSelect(time: String) {
        mTimeSelectView.value = time
    }
}
