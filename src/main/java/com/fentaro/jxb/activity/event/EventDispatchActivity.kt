/*
 * Builds the dispatch form for an event and submits it. The event type decides the form's layout.
 * Types other than EVENT_TYPE_LIFE pick several receiving departments, and the life type picks
 * one. Hot-line events also get a completion time limit. Department and category choices come back
 * through the main-thread EventBus subscriber methods and fill the form views.
 * onActionConfirmClicked checks the remark, the department and, when enabled, the time limit, then
 * passes them to postEventAction. initWidgets must run first so the views are added and the bus is
 * registered.
 */
package com.fentaro.jxb.activity.event

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonMultiSelectFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.common.view.CommonSelectorDialog
import com.fentaro.common.view.TimeSelectorDialog
import com.fentaro.jxb.activity.BaseEventActionActivity
import com.fentaro.jxb.entity.DepartBean
import com.fentaro.jxb.entity.EventCategoryBean
import com.fentaro.jxb.util.Constants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pers.victor.ext.click
import pers.victor.ext.toast

/**
 *   派单
 */
class EventDispatchActivity : BaseEventActionActivity(), TimeSelectorDialog.OnTimeSelectListener {

    /**
     * Each flag is computed once, on first read. initWidgets and onActionConfirmClicked both read
     * them, so the views shown and the checks run always stay in step.
     */
    private val mEnableMulti by lazy { mEventType != Constants.EVENT_TYPE_LIFE }
    private val mEnableTimeLimit by lazy { mEventType == Constants.EVENT_TYPE_HOT_LINE }
    /**
     * In single mode onDepartSelected puts the department name in value and its orgCode in tag,
     * and confirmation reads that tag back as the org code.
     */
    private val mSingleDepartView by lazy {
        CommonSelectFormView(this).apply {
            label = "接收部门"
            click {
                EventDepartSelectorActivity.start(
                    this@EventDispatchActivity,
                    false,
                    null,
                    EventDepartSelectorActivity.convertEventType(mEventType),
                    "dispatch"
                )
            }
        }
    }
    private val mMultiDepartSelectView by lazy {
        CommonMultiSelectFormView(this).apply {
            label = "接收部门"
            setOnAddClickListener {
                // Passes true here, where the single view passes false, so the selector matches
                // this form's mode.
                EventDepartSelectorActivity.start(
                    this@EventDispatchActivity,
                    true,
                    null,
                    EventDepartSelectorActivity.convertEventType(mEventType),
                    "dispatch"
                )
            }
        }
    }
    private val mRemarkEditView by lazy {
        CommonEditFormView(this).apply {
            label = "派单意见"
            // The remark starts filled, so the empty check on confirm fails only if the user
            // clears this text.
            value = "根据职责清单，请贵单位予以配合，协助处理"
            singleLine = false
        }
    }
    private val mNeedGridResponse by lazy {
        CommonSelectFormView(this).apply {
            label = "派至网格"
            click {
                CommonSelectorDialog(
                    this@EventDispatchActivity, this.hint, listOf("是", "否"),
                    object : CommonSelectorDialog.OnItemSelectListener<String> {
                        override fun onItemSelect(item: String) {
                            this@apply.value = item
                        }
                    }
                ).show()
            }
        }
    }
    private val mEventCategoryView by lazy {
        CommonSelectFormView(this).apply {
            label = "诉求分类"
            click { EventCategorySelectorActivity.start(this@EventDispatchActivity) }
        }
    }
    private var mEventCategory: String? = null

    private val mTimeSelectView by lazy {
        CommonSelectFormView(this).apply {
            label = "办结时限"
            click {
                mTimeSelectDialog.show()
            }
        }
    }
    /**
     * One dialog instance is reused for every open, and the activity is its listener, so picks
     * arrive in onTimeSelect.
     */
    private val mTimeSelectDialog by lazy {
        TimeSelectorDialog(this).apply {
            setTimeSelectListener(this@EventDispatchActivity)
        }
    }

    private val mGridName by lazy { mEventDetail.gridOrgCodeName }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("派单")
        registerEventBus()
        if (mEnableMulti) {
            addItemView(mMultiDepartSelectView)
        } else {
            addItemView(mSingleDepartView)
        }
        addItemView(mRemarkEditView)
        if (mEnableTimeLimit) {
            addItemView(mTimeSelectView)
            // An existing limit fills both the view and the dialog, so the dialog opens on the
            // current value.
            mEventDetail.dealRedLimitTime?.let {
                mTimeSelectView.value = it
                mTimeSelectDialog.setDate(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDepartSelected(departBean: DepartBean) {
        // In multi mode each event adds one more item. In single mode a later pick replaces both
        // the earlier name and its tag.
        if (mEnableMulti) {
            mMultiDepartSelectView.addItem(departBean.toSelectItem())
        } else {
            mSingleDepartView.value = departBean.departName
            mSingleDepartView.tag = departBean.orgCode
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCategorySelected(eventCategory: EventCategoryBean) {
        // The code is kept apart from the name shown in the view.
        mEventCategory = eventCategory.code
        mEventCategoryView.value = eventCategory.name
    }

    override fun onActionConfirmClicked() {
        if (ObjectUtils.isEmpty(mRemarkEditView.value)) {
            toast(mRemarkEditView.hint)
            return
        }
        var orgCode = ""
        if (mEnableMulti) {
            if (mMultiDepartSelectView.getItems().isEmpty()) {
                toast("请选择接收部门")
                return
            }
            // Selected ids are joined with commas, so items with ids A1 and B2 become "A1,B2".
            orgCode = mMultiDepartSelectView.getItems().joinToString(",") { it.id }
        } else {
            if (ObjectUtils.isEmpty(mSingleDepartView.value)) {
                toast("请选择接收部门")
                return
            }
            // A cast that relies on onDepartSelected having written the tag together with the
            // value checked just above.
            orgCode = mSingleDepartView.tag as String
        }
        if (mEnableTimeLimit && ObjectUtils.isEmpty(mTimeSelectView.value)) {
            toast(mTimeSelectView.hint)
            return
        }
        postEventAction {
            remark = mRemarkEditView.value
            handleOrgCode = orgCode
            // completionLimit is set only for hot-line events and is left untouched otherwise.
            if (mEnableTimeLimit) {
                completionLimit = mTimeSelectView.value
            }
        }
    }

    /**
     * Called by mTimeSelectDialog, which registers this activity as its listener when it is
     * created.
     */
    override fun onTimeSelect(time: String) {
        mTimeSelectView.value = time
    }
}
