/*
 * Builds the review form for an extension request. The reviewer picks one of two options from a
 * selector dialog, and the dialog callback stores the choice in mPass and shows the reason field
 * only on refusal. mPass is state shared with onActionConfirmClicked, which needs a choice first
 * and then a reason when refusing before posting remark and pass through postEventAction.
 */
package com.fentaro.jxb.activity.event

import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.common.view.CommonSelectorDialog
import com.fentaro.jxb.activity.BaseEventActionActivity
import pers.victor.ext.click
import pers.victor.ext.toast

class EventExtensionReviewActivity : BaseEventActionActivity() {

    private val mExtensionActionTypeView by lazy {
        CommonSelectFormView(this).apply {
            label = "延期审批"
            click {
                CommonSelectorDialog(
                        this@EventExtensionReviewActivity,
                        hint,
                        listOf("同意", "不同意"),
                        object : CommonSelectorDialog.OnItemSelectListener<String> {
                            override fun onItemSelect(item: String) {
                                value = item
                                // mPass becomes true only when the item equals "同意" exactly; the
                                // other option sets it to false.
                                mPass = "同意" == item
                                // Hiding the field on approval does not clear its text, so a
                                // reason typed before switching to approval is still sent as
                                // remark.
                                mReasonEditView.setVisibility(if (mPass == true) View.GONE else View.VISIBLE)
                            }
                        }).show()
            }
        }
    }

    internal val mReasonEditView by lazy {
        CommonEditFormView(this).apply {
            label = "延期理由"
            hint = "请输入拒绝理由"
            singleLine = false
            setVisibility(View.GONE)
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("延期审批")

        addItemView(mExtensionActionTypeView)
        addItemView(mReasonEditView)
    }

    /**
     * Stays null until the dialog reports a choice, and ObjectUtils.isEmpty(null) is true, which
     * makes the first confirm check fail.
     */
    var mPass :Boolean? = null

    override fun onActionConfirmClicked() {
        // Example: the reviewer picks refusal and leaves the reason blank, so mPass is false and
        // the value is empty, and the second branch shows its toast instead of posting.
        if (ObjectUtils.isEmpty(mPass)) {
            "请选择延期处理".toast()
        }else if (mPass == false && ObjectUtils.isEmpty(mReasonEditView.value)) {
            "请输入拒绝理由".toast()
        } else {
            postEventAction {
                this.remark = mReasonEditView.value
                this.pass = mPass
            }
        }
    }

}
