/*
 * Shows one reminder message passed in by start() as a Serializable extra. Its title, category
 * text and start time go into text views, and its content is wrapped into an HTML page and
 * rendered in a WebView.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.fentaro.common.base.BaseActivity
import com.fentaro.jxb.databinding.ActivityMessageReminderBinding
import com.fentaro.jxb.entity.MessageReminderBean
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.WebUtils

/**
 * @describe 消息提醒详情界面
 */
class MessageReminderDetailActivity : BaseActivity<ActivityMessageReminderBinding>() {

    private val mMessage by lazy {
        // A missing extra, or one of another type, makes this cast throw on first use in
        // initWidgets.
        intent.getSerializableExtra(Constants.KEY_DATA) as MessageReminderBean
    }


    companion object {
        @JvmStatic
        fun start(context: Context, msg: MessageReminderBean) {
            context.startActivity(
                Intent(
                    context,
                    MessageReminderDetailActivity::class.java
                ).putExtra(
                    Constants.KEY_DATA,
                    msg
                )
            )
        }
    }

    override fun initWidgets() {
        setTitleBarText("消息提醒")

        mBinding.run {
            tvTitle.text = mMessage.title
            tvCategory.text = mMessage.messageColumn_dictText
            tvTime.text = mMessage.startTime
            // The charset travels inside the MIME type, so the encoding argument is left null.
            webView.loadData(WebUtils.getHtml(mMessage.content), "text/html; charset=UTF-8", null);
        }
    }


    override fun setListener() {
    }

    override fun onWidgetsClick(v: View) {
    }
}
