/*
 * Shows a paged list of event messages; the base list fragment drives loading, and this class
 * supplies the request URL, the Gson response type and the row adapter. A tap first posts a read
 * mark when the item has a msgId, then opens EventDetailActivity for bill pages only if busType
 * holds a hyphen.
 */
package com.fentaro.jxb.fragment

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListFragment
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.EventDetailActivity
import com.fentaro.jxb.adapter.MessageEventAdapter
import com.fentaro.jxb.entity.MessageEventBean
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.MessageHelper
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast
import java.lang.reflect.Type

/**
 * 说明：事件Fragment
 */
class MessageEventFragment : BasePageListFragment<MessageEventBean>() {

    companion object {
        fun newInstance() = MessageEventFragment()
    }

    override fun initData() {
        super.initData()

        // onRefresh runs right after the base initData, so the list is requested once data is set
        // up rather than waiting for a user pull.
        onRefresh()
    }

    override fun initWidgets() {
        super.initWidgets()

        setRefreshLayoutPadding(
            resources.getDimensionPixelSize(R.dimen.padding_default),
            resources.getDimensionPixelSize(R.dimen.padding_default)
        )
    }

    override fun createAdapter(): LoadMoreAdapter<MessageEventBean> {
        return MessageEventAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                // The read mark goes out before the busType check, so a row that then fails with a
                // toast is still marked read.
                item.msgId?.let { postReadMessage(it) }

                // busType must be non-empty and contain a hyphen; otherwise the click ends after the
                // toast.
                if (ObjectUtils.isEmpty(item.busType) || !item.busType!!.contains("-")) {
                    "事件类型错误：${item.busType}".toast()
                    return@setOnItemClickListener
                }

                // Only the segment after the first hyphen is passed as the type: busType "A-B-C"
                // splits into [A, B, C], and index 1 gives "B".
                EventDetailActivity.start(requireContext(), item.busType!!.split("-")[1], item.busId!!, true, Constants.PAGE_TYPE_BILL)

            }
        }
    }

    private fun postReadMessage(msgId: String) {
        MessageHelper.postReadMessage(msgId)
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_MESSAGE_EVENT
    }

    override val responseListEntityType: Type get() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build page entities of MessageEventBean.
        return object : TypeToken<BaseResponsePageEntity<MessageEventBean>>() {}.type
    }

}
