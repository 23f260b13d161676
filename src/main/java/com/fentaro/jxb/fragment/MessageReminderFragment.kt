/*
 * Shows a paged list of reminder messages, where the base list fragment does the loading and this
 * class provides the URL, Gson type and adapter. A tap opens MessageReminderDetailActivity with
 * the tapped bean only when its status equals "1"; any other status, null included, ends with an
 * expiry toast.
 */
package com.fentaro.jxb.fragment

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListFragment
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.MessageReminderDetailActivity
import com.fentaro.jxb.adapter.MessageReminderAdapter
import com.fentaro.jxb.entity.MessageReminderBean
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast
import java.lang.reflect.Type

/**
 * 说明：提醒Fragment
 */
class MessageReminderFragment : BasePageListFragment<MessageReminderBean>() {

    companion object {
        fun newInstance() = MessageReminderFragment()
    }

    override fun initData() {
        super.initData()

        onRefresh()
    }

    override fun initWidgets() {
        super.initWidgets()

        setRefreshLayoutPadding(
            resources.getDimensionPixelSize(R.dimen.padding_default),
            resources.getDimensionPixelSize(R.dimen.padding_default)
        )
    }

    override fun createAdapter(): LoadMoreAdapter<MessageReminderBean> {
        return MessageReminderAdapter().apply {
            // The row is looked up in mAdapter by position rather than through the lambda's
            // adapter argument, and it is looked up again for the start call below.
            setOnItemClickListener { adapter, view, position ->
                if (mAdapter.getItem(position).status != "1") {
                    "该消息已失效".toast()
                    return@setOnItemClickListener
                }
                MessageReminderDetailActivity.start(
                    requireContext(),
                    mAdapter.getItem(position)
                )
            }
        }
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_MESSAGE_REMINDER
    }

    override val responseListEntityType: Type get() {
        // The TypeToken keeps MessageReminderBean as the item type when Gson parses the page
        // entity.
        return object : TypeToken<BaseResponsePageEntity<MessageReminderBean>>() {}.type
    }

}
