/*
 * Base screen for acting on an event: it reads the event id, type, detail and operation type from
 * the launching intent and holds a vertical container that subclasses fill through addItemView.
 * When the confirm button is clicked, the subclass's onActionConfirmClicked runs. postEventAction
 * sends the three intent values, plus whatever fields the caller's block sets, as a POST body. On
 * success it returns RESULT_OK and closes; on failure it shows the error. The shared image form
 * opens a selector from its add button, and the first captured file comes back through
 * onCaptureResult as a new image.
 */
package com.fentaro.jxb.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseCaptureActivity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.BaseViewBinding
import com.fentaro.common.utils.log
import com.fentaro.common.utils.toHashMap
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonImageFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.jxb.R
import com.fentaro.jxb.databinding.ActivityBaseEventActionBinding
import com.fentaro.jxb.entity.EventActionParamBean
import com.fentaro.jxb.entity.EventDetailBean
import com.fentaro.jxb.util.Constants
import java.io.File
import pers.victor.ext.click
import pers.victor.ext.dp
import pers.victor.ext.toast
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@BaseViewBinding
abstract class BaseEventActionActivity : BaseCaptureActivity<ActivityBaseEventActionBinding>() {

    //事件Id
    private val mEventId by lazy {
        // Read lazily from the intent on first access, so it is null when the extra is missing.
        intent.getStringExtra(Constants.KEY_ID)
    }

    //事件类型
    val mEventType by lazy {
        intent.getStringExtra(Constants.KEY_EVENT_TYPE)
    }

    //事件详情
    protected val mEventDetail by lazy {
        // The non-null cast means the extra must be present by the time this is first read.
        intent.getSerializableExtra(Constants.KEY_DATA) as EventDetailBean
    }

    //事件操作类型
    private val mOperationType by lazy {
        intent.getStringExtra(Constants.KEY_EVENT_OPERATION_TYPE)
    }

    override fun initWidgets() {
        log("intent action:" + intent.action)
        // Missing values only produce a toast and the screen stays open, so postEventAction may
        // still send null fields.
        if (ObjectUtils.isEmpty(mEventId) || ObjectUtils.isEmpty(mEventType)) toast("事件id或事件类型为空")
        if (ObjectUtils.isEmpty(mOperationType)) toast("事件操作类型为空")
    }

    @SuppressLint("SetTextI18n")
    fun test() {
        mBinding.llContainer.addView(CommonSelectFormView(this))
        mBinding.llContainer.addView(CommonEditFormView(this).apply {
            label = "办理情况"
            hint = "请填写办理情况"
        })
        mBinding.llContainer.addView(CommonEditFormView(this).apply {
            label = "办理情况多行"
            hint = "请填写办理情况"
            singleLine = false
        })
        mBinding.llContainer.addView(mCommonImageFormView)
        mBinding.llContainer.addView(TextView(this, null, 0, R.style.Button).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 44.dp
            ).apply {
                topMargin = 20.dp
            }
            text = "测试"
            click {
                mCommonImageFormView.uploadFile({
                    toast(it)
                })
            }
        })
        setResult(RESULT_OK)
    }

    /**
     * Lazy, so test and onCaptureResult share one instance, which can be attached to only one
     * parent.
     */
    protected val mCommonImageFormView: CommonImageFormView by lazy {
        CommonImageFormView(this).apply {
            setOnAddClickListener {
                showSelectorDialog(1)
            }
        }
    }

    /**
     * 添加控件
     */
    fun addItemView(view: View) {
        mBinding.llContainer.addView(view)
    }

    /**
     * The block runs after eventId, eventType and operationType are filled in, so it can add
     * fields or overwrite those three before the bean is turned into a map.
     */
    fun postEventAction(param: EventActionParamBean.() -> Unit) {
        // Both callbacks close this dialog, so it is dismissed whichever way the request ends.
        showLoadingDialog()
        //事件办理
        http {
            url = UrlManager.POST_EVENT_HANDLE
            httpType = HttpType.POST
            body = EventActionParamBean().apply {
                this.eventId = mEventId
                this.eventType = mEventType
                this.operationType = mOperationType
                param(this)
            }.toHashMap()
            success {
                dismissLoadingDialog()
                setResult(RESULT_OK)
                finish()
            }
            fail {
                dismissLoadingDialog()
                toast(it.errorMessage)
            }
        }
    }

    /**
     * 是否为3个特殊事件类型
     */
    protected fun isThreeEventType() = mEventType == Constants.EVENT_TYPE_LIFE
            || mEventType == Constants.EVENT_TYPE_LAW
            || mEventType == Constants.EVENT_TYPE_DEVELOP


    /**
     * Only the confirm button is registered here, matching the single identity check in
     * onWidgetsClick.
     */
    override fun setListener() {
        click(mBinding.tvBtnConfirm)
    }

    override fun onWidgetsClick(v: View) {
        if (v === mBinding.tvBtnConfirm) {
            onActionConfirmClicked()
        }
    }

    abstract fun onActionConfirmClicked()

    override fun onCaptureResult(path: List<String>?) {
        super.onCaptureResult(path)
        // Only the first returned path is used, and it is wrapped as a File for the image form.
        path?.first()?.run {
            if (contains(".mp4")) {
            }
            mCommonImageFormView.addImgView(File(this))
        }
    }

    private fun compression(path: String) {
        Luban.with(this)
                .load(path)
                .ignoreBy(500)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File) {
                    }

                    override fun onError(e: Throwable) {
                    }
                }).launch()
    }
}
