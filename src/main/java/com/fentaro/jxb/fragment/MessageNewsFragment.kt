/*
 * Shows a paged list of news messages, with the base list fragment handling paging while this
 * class gives the URL, Gson type and adapter. A tap opens content only when the item's state
 * equals "1"; otherwise a toast reports it as withdrawn. TYPE_URL items open in
 * MessageWebViewActivity with their title and website, and every other dataType goes to
 * MessageVideoDetailActivity.
 */
package com.fentaro.jxb.fragment

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListFragment
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.MessageVideoDetailActivity
import com.fentaro.jxb.activity.MessageWebViewActivity
import com.fentaro.jxb.adapter.MessageNewsAdapter
import com.fentaro.jxb.entity.MessageNewsBean
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast
import java.lang.reflect.Type

/**
 * 说明：资讯Fragment
 */
class MessageNewsFragment : BasePageListFragment<MessageNewsBean>() {

    companion object {
        fun newInstance() = MessageNewsFragment()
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

    override fun createAdapter(): LoadMoreAdapter<MessageNewsBean> {
        return MessageNewsAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                // State is compared as text, so null, "0" or any value other than "1" all stop the
                // click here.
                if (item.state != "1") {
                    "此消息已下架".toast()
                    return@setOnItemClickListener
                }
                if (item.dataType == MessageNewsBean.TYPE_URL) { // 跳转到外部链接
                    MessageWebViewActivity.start(requireContext(), item.title, item.website)
                } else { // 跳转到内部，即跳到本视频的详情页
                    // The whole bean is handed to the detail screen, not just an id.
                    MessageVideoDetailActivity.start(requireContext(), item)
                }
            }
        }
    }


    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_MESSAGE_NEWS
    }

    override val responseListEntityType: Type get() {
        // As in the other message lists, the anonymous TypeToken keeps MessageNewsBean as the item
        // type Gson reads.
        return object : TypeToken<BaseResponsePageEntity<MessageNewsBean>>() {}.type
    }

}
