/*
 * Builds the form for handling an event on top of BaseEventActionActivity, then checks and submits
 * what the user enters. The form has one of three field layouts, chosen by the event category.
 * initWidgets picks a layout from isThreeEventType() and then a hot-line type check.
 * onActionConfirmClicked tests the same conditions in the same order to pick the matching
 * validate-and-post method, so the two branch chains must change together. Each validate method
 * stops at the first empty required field and toasts that field's hint. If images are attached,
 * they are uploaded first and the upload result becomes the attachment; otherwise the form posts
 * straight away.
 */
package com.fentaro.jxb.activity.event

import android.text.InputType
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.common.view.TimeSelectorDialog
import com.fentaro.jxb.activity.BaseEventActionActivity
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.view.CommonDictSelectFormView
import pers.victor.ext.click
import pers.victor.ext.toast

class EventHandleActivity : BaseEventActionActivity(), TimeSelectorDialog.OnTimeSelectListener {

    /**
     * A multiline field. The simple path always requires it, and checks it before the title even
     * though the title is shown above it.
     */
    private val mRemarkEditView by lazy {
        CommonEditFormView(this).apply {
            label = "办理意见"
            singleLine = false
        }
    }

    /**
     * Prefilled from the existing event title when that title is non-empty, and limited to 100
     * characters. The `!!` holds because isNotEmpty has already excluded null.
     */
    private val mTitleEditView by lazy {
        CommonEditFormView(this).apply {
            label = "办理标题"
            singleLine = true
            setEditLength(100)
            if (ObjectUtils.isNotEmpty(mEventDetail.title)) {
                value = mEventDetail.title!!
            }
        }
    }

    //是否启用诉求性质
    private val mEnableEventProperty by lazy {
        // Computed once, on first access. initWidgets and postSimpleHandle both read it, so the
        // property field is sent only when it was shown.
        mEventType == Constants.EVENT_TYPE_DEVELOP || mEventType == Constants.EVENT_TYPE_LAW
    }

    //是否启用联系企业时间
    private val mEnableCompanyContactTime by lazy {
        mEventType == Constants.EVENT_TYPE_DEVELOP
    }

    /**
     * dictCode falls back to "3" when the event detail has no sqNature, and otherwise keeps the
     * stored code. The post sends dictCode, not the displayed text.
     */
    private val mEventPropertyView by lazy {
        CommonDictSelectFormView(this, dictKey = "sq_nature").apply {
            label = "诉求性质"
            value = "诉求类"
            dictCode = if (ObjectUtils.isEmpty(mEventDetail.sqNature)) "3" else mEventDetail.sqNature
        }
    }

    private val mHandlePersonEditView by lazy {
        CommonEditFormView(this).apply {
            label = "办理人员"
        }
    }

    private val mHandlePersonTelephoneEditView by lazy {
        CommonEditFormView(this).apply {
            label = "办理电话"
            // Restricts input to the numeric keypad. Emptiness is the only check applied before
            // submit.
            inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    private val mHandleInfoEditView by lazy {
        CommonEditFormView(this).apply {
            label = "办理情况"
            singleLine = false
        }
    }

    /**
     * One dialog serves both time fields. Its single listener is this activity, so onTimeSelect
     * has to decide which field receives the picked time.
     */
    private val mTimeSelectDialog by lazy {
        TimeSelectorDialog(this).apply {
            setTimeSelectListener(this@EventHandleActivity)
        }
    }

    /**
     * Records which time field opened the dialog last. It stays null until a time field is
     * clicked, and in that case onTimeSelect writes nothing.
     */
    private var mActiveTimeSelectView: CommonSelectFormView? = null

    private val mTimeSelectView by lazy {
        CommonSelectFormView(this).apply {
            label = "回访时间"
            // Secret events make this field optional. doHotLineHandle enforces it only while
            // required is true.
            required = !mEventDetail.isSecret
            click {
                // Must be set before show() so that the callback writes into this field and not
                // the other time field.
                mActiveTimeSelectView = this
                mTimeSelectDialog.show()
            }
        }
    }

    private val mCompanyContactTimeSelectView by lazy {
        CommonSelectFormView(this).apply {
            label = "联系企业时间"
            click {
                mActiveTimeSelectView = this
                mTimeSelectDialog.show()
            }
        }
    }

    /**
     * Preset to value "配合" and dictCode "0", so the required check passes unless the user clears
     * the choice.
     */
    private val mCoordinateFollowUpSelectView by lazy {
        CommonDictSelectFormView(this, dictKey = "coordinate_follow_up").apply {
            label = "回访配合"
            value = "配合"
            dictCode = "0"
            required = !mEventDetail.isSecret
        }
    }

    private val mContactStatusSelectView by lazy {
        CommonDictSelectFormView(this, dictKey = "contact_status").apply {
            label = "联系情况"
            value = "已联系当事人"
            dictCode = "0"
            required = !mEventDetail.isSecret
        }
    }

    private val mTelephoneConnectSelectView by lazy {
        CommonDictSelectFormView(this, dictKey = "telephone_connection").apply {
            label = "电话接通"
            value = "已接通"
            dictCode = "0"
            required = !mEventDetail.isSecret
        }
    }

    private val mFollowUpSuggestionEditView by lazy {
        CommonEditFormView(this).apply {
            label = "回访意见"
            singleLine = false
            required = !mEventDetail.isSecret
        }
    }

    /**
     * Has no preset, so on a non-secret hot-line event the user must pick a value before
     * submitting.
     */
    private val mSolveStatusSelectView by lazy {
        CommonDictSelectFormView(this, dictKey = "solve_status").apply {
            label = "解决情况"
            required = !mEventDetail.isSecret
        }
    }

    private val mSatisfiedStatusSelectView by lazy {
        CommonDictSelectFormView(this, dictKey = "satisfied_status").apply {
            label = "满意情况"
            required = !mEventDetail.isSecret
        }
    }

    override fun initWidgets() {
        super.initWidgets()

        setTitleBarText("办理")

        // The three-event check runs before the hot-line check, which means a type matching both
        // gets the simple layout. onActionConfirmClicked uses the same precedence.
        if (isThreeEventType()) {
            addItemView(mTitleEditView)
            if (mEnableEventProperty) {
                //有诉求性质
                addItemView(mEventPropertyView)
            }
            if (mEnableCompanyContactTime) {
                //有联系企业时间
                addItemView(mCompanyContactTimeSelectView)
            }
            addItemView(mRemarkEditView)
            // The same image view is added in every branch and only its label changes. apply
            // returns that same instance, so uploads later read the images the user picked.
            addItemView(mCommonImageFormView.apply {
                label = "办理情况"
            })
        } else if (mEventDetail.eventType == Constants.EVENT_TYPE_HOT_LINE) {
            //热线事件
            addItemView(mHandlePersonEditView)
            addItemView(mHandlePersonTelephoneEditView)
            addItemView(mHandleInfoEditView)
            addItemView(mCommonImageFormView.apply { label = "办理附件" })
            addItemView(mTimeSelectView)
            addItemView(mCoordinateFollowUpSelectView)
            addItemView(mContactStatusSelectView)
            addItemView(mTelephoneConnectSelectView)
            addItemView(mFollowUpSuggestionEditView)
            addItemView(mSolveStatusSelectView)
            addItemView(mSatisfiedStatusSelectView)
        } else {
            //其他
            addItemView(mHandlePersonEditView)
            addItemView(mHandlePersonTelephoneEditView)
            addItemView(mHandleInfoEditView)
            addItemView(mCommonImageFormView.apply { label = "办理附件" })
        }
    }

    override fun onTimeSelect(time: String) {
        // For example, if the company contact time field was clicked last, the picked time lands
        // there and the follow-up time field stays unchanged.
        mActiveTimeSelectView?.value = time
    }

    override fun onActionConfirmClicked() {
        if (isThreeEventType()) {
            doSimpleHandle()
        } else if (mEventDetail.eventType == Constants.EVENT_TYPE_HOT_LINE) {
            doHotLineHandle()
        } else {
            doOtherHandle()
        }
    }

    private fun doSimpleHandle() {
        // Required in this order: remark, title, then the company contact time, which is needed
        // only when that field is enabled. A non-empty attachment is not required.
        if (ObjectUtils.isEmpty(mRemarkEditView.value)) {
            toast(mRemarkEditView.hint)
            return
        }
        if (ObjectUtils.isEmpty(mTitleEditView.value)) {
            toast(mTitleEditView.hint)
            return
        }
        if (mEnableCompanyContactTime) {
            if (ObjectUtils.isEmpty(mCompanyContactTimeSelectView.value)) {
                toast(mCompanyContactTimeSelectView.hint)
                return
            }
        }

        // An upload failure dismisses the loading dialog and toasts the error. A successful upload
        // passes its result string on as the attachment.
        if (!mCommonImageFormView.isEmpty()) {
            showLoadingDialog()
            mCommonImageFormView.uploadFile({
                postSimpleHandle(it)
            }, {
                dismissLoadingDialog()
                toast("文件上传失败：$it")
            })
        } else {
            postSimpleHandle()
        }
    }

    private fun postSimpleHandle(image: String? = null) {
        // attachment is assigned only when an upload produced a string. Property and contact time
        // are sent only under the same flags that added those fields in initWidgets.
        postEventAction {
            if (image != null) {
                attachment = image
            }
            remark = mRemarkEditView.value
            title = mTitleEditView.value
            if (mEnableEventProperty) {
                sqNature = mEventPropertyView.dictCode
            }
            if (mEnableCompanyContactTime) {
                qyContactTime = mCompanyContactTimeSelectView.value
            }
        }
    }

    /**
     * Person, telephone and situation are always required. The seven follow-up fields are checked
     * only while their required flag is true, so for a secret event a blank follow-up time still
     * passes.
     */
    private fun doHotLineHandle() {
        if (ObjectUtils.isEmpty(mHandlePersonEditView.value)) {
            toast(mHandlePersonEditView.hint)
            return
        }
        if (ObjectUtils.isEmpty(mHandlePersonTelephoneEditView.value)) {
            toast(mHandlePersonTelephoneEditView.hint)
            return
        }
        if (ObjectUtils.isEmpty(mHandleInfoEditView.value)) {
            toast(mHandleInfoEditView.hint)
            return
        }

        if (mTimeSelectView.required && ObjectUtils.isEmpty(mTimeSelectView.value)) {
            toast(mTimeSelectView.hint)
            return
        }
        if (mCoordinateFollowUpSelectView.required && ObjectUtils.isEmpty(mCoordinateFollowUpSelectView.value)) {
            toast(mCoordinateFollowUpSelectView.hint)
            return
        }
        if (mContactStatusSelectView.required && ObjectUtils.isEmpty(mContactStatusSelectView.value)) {
            toast(mContactStatusSelectView.hint)
            return
        }
        if (mTelephoneConnectSelectView.required && ObjectUtils.isEmpty(mTelephoneConnectSelectView.value)) {
            toast(mTelephoneConnectSelectView.hint)
            return
        }
        if (mFollowUpSuggestionEditView.required && ObjectUtils.isEmpty(mFollowUpSuggestionEditView.value)) {
            toast(mFollowUpSuggestionEditView.hint)
            return
        }
        if (mSolveStatusSelectView.required && ObjectUtils.isEmpty(mSolveStatusSelectView.value)) {
            toast(mSolveStatusSelectView.hint)
            return
        }
        if (mSatisfiedStatusSelectView.required && ObjectUtils.isEmpty(mSatisfiedStatusSelectView.value)) {
            toast(mSatisfiedStatusSelectView.hint)
            return
        }

        // Same upload-then-post flow as the simple path, but the post goes through
        // postThreeEventAction.
        if (!mCommonImageFormView.isEmpty()) {
            showLoadingDialog()
            mCommonImageFormView.uploadFile({
                postThreeEventAction(it)
            }, {
                dismissLoadingDialog()
                toast("文件上传失败：$it")
            })
        } else {
            postThreeEventAction()
        }
    }

    private fun doOtherHandle() {
        // Checks only the three always-required fields. The follow-up fields were never added to
        // this layout, so they are not validated.
        if (ObjectUtils.isEmpty(mHandlePersonEditView.value)) {
            toast(mHandlePersonEditView.hint)
            return
        }
        if (ObjectUtils.isEmpty(mHandlePersonTelephoneEditView.value)) {
            toast(mHandlePersonTelephoneEditView.hint)
            return
        }
        if (ObjectUtils.isEmpty(mHandleInfoEditView.value)) {
            toast(mHandleInfoEditView.hint)
            return
        }

        if (!mCommonImageFormView.isEmpty()) {
            showLoadingDialog()
            mCommonImageFormView.uploadFile({
                postThreeEventAction(it)
            }, {
                dismissLoadingDialog()
                toast("文件上传失败：$it")
            })
        } else {
            postThreeEventAction()
        }
    }

    /**
     * Shared by the hot-line and other paths. On the other path the follow-up views are built
     * lazily here, on first access, even though they were never shown, so their presets are sent
     * as well, for example coordinateFollowUp "0".
     */
    private fun postThreeEventAction(attachmentInfo: String? = null) {
        postEventAction {
            if (attachmentInfo != null) {
                attachment = attachmentInfo
            }
            handlePerson = mHandlePersonEditView.value
            handleTelephone = mHandlePersonTelephoneEditView.value
            handleSituation = mHandleInfoEditView.value
            followUpTime = mTimeSelectView.value
            coordinateFollowUp = mCoordinateFollowUpSelectView.dictCode
            contactStatus = mContactStatusSelectView.dictCode
            telephoneConnection = mTelephoneConnectSelectView.dictCode
            followUpSuggestion = mFollowUpSuggestionEditView.value
            solveStatus = mSolveStatusSelectView.dictCode
            satisfiedStatus = mSatisfiedStatusSelectView.dictCode
        }
    }

    private fun isSimpleEvent(): Boolean {
        return mEventType != Constants.EVENT_TYPE_HOT_LINE
    }
}
