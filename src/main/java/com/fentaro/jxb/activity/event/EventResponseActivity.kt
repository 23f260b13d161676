/*
 * Builds the response form, whose fields depend on mEventType. For EVENT_TYPE_LIFE it adds a
 * dictionary-backed property selector and the image form, while the remark is always prefilled
 * with a default reply. Confirm checks the remark first, then the property, and then either
 * uploads the pending images or posts directly. Both paths end in postResponse.
 */
package com.fentaro.jxb.activity.event

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.jxb.activity.BaseEventActionActivity
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.view.CommonDictSelectFormView
import pers.victor.ext.toast

/**
 * 事件响应
 */
class EventResponseActivity: BaseEventActionActivity() {

    /**
     * Lazy, so the flag is computed once on first read in initWidgets, and mEventType must already
     * hold its value by then.
     */
    private val mEnableEventProperty by lazy {
        mEventType == Constants.EVENT_TYPE_LIFE
    }

    private val mEventPropertyView by lazy {
        CommonDictSelectFormView(this, dictKey = "sq_nature").apply {
            label = "诉求性质"
            value = "诉求类"
            // The value and dictCode are preset together, so the property check on confirm passes
            // unless the user clears the selection.
            dictCode = "3"
        }
    }

    private val mRemarkEditView by lazy {
        CommonEditFormView(this).apply {
            label = "响应回复"
            value = "您好，所报情况已收悉，我们将持续跟进协助解决"
            singleLine = false
        }
    }

    /**
     * Uses the same condition as mEnableEventProperty but is kept separate, so the image form can
     * be switched on its own.
     */
    private val mEnableImageForm by lazy {
        mEventType == Constants.EVENT_TYPE_LIFE
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("响应")

        if (mEnableEventProperty) {
            addItemView(mEventPropertyView)
        }
        addItemView(mRemarkEditView)

        if (mEnableImageForm) {
            addItemView(mCommonImageFormView)
        }
    }

    override fun onActionConfirmClicked() {
        if (ObjectUtils.isEmpty(mRemarkEditView.value)) {
            mRemarkEditView.hint.toast()
        } else if (mEnableEventProperty && mEventPropertyView.required && ObjectUtils.isEmpty(mEventPropertyView.dictCode)) {
            mEventPropertyView.hint.toast()
        } else if (!mCommonImageFormView.isEmpty()) {
            // The loading dialog is dismissed here only in the fail callback; on success, control
            // passes to postResponse with the attachments string from the upload.
            showLoadingDialog()
            mCommonImageFormView.uploadFile(
                success = { attachments ->
                    postResponse(attachments)
                },
                fail = { message ->
                    dismissLoadingDialog()
                    "文件上传失败：$message".toast()
                }
            )
        } else {
            // Passing null tells postResponse to leave the attachment property untouched.
            postResponse(null)
        }
    }

    /**
     * sqNature and attachment are set only under their flags, so an event that is not
     * EVENT_TYPE_LIFE posts the remark alone.
     */
    fun postResponse(attachments: String?) {
        postEventAction {
            remark = mRemarkEditView.value
            if (mEnableEventProperty) {
                sqNature = mEventPropertyView.dictCode
            }
            if (mEnableImageForm) {
                if (attachments != null) {
                    this.attachment = attachments
                }
            }
        }
    }

}
