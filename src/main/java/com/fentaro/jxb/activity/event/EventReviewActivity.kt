/*
 * Reviews an event with three inputs: result, review remark and category. Picking a result and
 * receiving a category change the shared state in mPass and mEventCategory, and initData first
 * seeds the category code from the event detail. Confirming checks all three in order and stops at
 * the first missing one.
 */
package com.fentaro.jxb.activity.event

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.common.view.CommonSelectorDialog
import com.fentaro.jxb.activity.BaseEventActionActivity
import com.fentaro.jxb.entity.EventCategoryBean
import com.fentaro.jxb.util.Constants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pers.victor.ext.click
import pers.victor.ext.toast

/**
 * 审核
 */
class EventReviewActivity : BaseEventActionActivity() {


    /**
     * This view is built lazily when initWidgets adds it, so mEventType is read at that point; if
     * the result is fixed, mPass is set here and never changes.
     */
    private val mReviewResultView by lazy {
        CommonSelectFormView(this).apply {
            label = "审核结果"
            if (mEventType != Constants.EVENT_TYPE_LIFE) { // 非生活信件只能通过
                mPass = true
                value = "审核通过"
                hideArrow()
            } else {
                click {
                    CommonSelectorDialog(this@EventReviewActivity, hint, listOf("审核通过", "审核不通过"),
                            object : CommonSelectorDialog.OnItemSelectListener<String> {
                                override fun onItemSelect(item: String) {
                                    value = item
                                    // mPass is true only when the chosen text matches the pass
                                    // option exactly; the other option gives false.
                                    mPass = "审核通过" == item
                                }
                            }).show()
                }
            }
        }
    }

    private val mRemarkEditView by lazy {
        CommonEditFormView(this).apply {
            label = "审核意见"
            singleLine = false
        }
    }

    private val mEventCategoryView by lazy {
        CommonSelectFormView(this).apply {
            label = "诉求分类"
            // This shows only the existing category name; the matching code goes into
            // mEventCategory separately in initData.
            mEventDetail.eventCategoryFullName?.let { value = it }
            // The chosen category comes back through EventBus to onEventCategorySelected, not
            // through a callback here.
            click {
                EventCategorySelectorActivity.start(this@EventReviewActivity) }
        }
    }

    private var mEventCategory: String? = null
    /**
     * Null means no result has been chosen yet, and the confirm check then asks for one.
     */
    var mPass: Boolean? = null

    override fun initData() {
        super.initData()

        mEventDetail.eventCategory?.let {
            mEventCategory = it
        }

    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("审核")
        // Registration must happen before the category picker opens, or onEventCategorySelected
        // never receives the selected bean.
        registerEventBus()

        addItemView(mReviewResultView)
        addItemView(mRemarkEditView)
        addItemView(mEventCategoryView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCategorySelected(eventCategory: EventCategoryBean) {
        // The code is kept for posting, while the view shows only the name.
        mEventCategory = eventCategory.code
        mEventCategoryView.value = eventCategory.name
    }

    override fun onActionConfirmClicked() {
        if (ObjectUtils.isEmpty(mPass)) {
            toast(mReviewResultView.hint)
            return
        }
        if (ObjectUtils.isEmpty(mRemarkEditView.value)) {
            toast(mRemarkEditView.hint)
            return
        }
        // This is empty when the event had no category and none was picked.
        if (ObjectUtils.isEmpty(mEventCategory)) {
            toast("请选择诉求分类")
            return
        }

        postEventAction {
            remark = mRemarkEditView.value
            eventCategory = mEventCategory
            pass = mPass
        }
    }
}
