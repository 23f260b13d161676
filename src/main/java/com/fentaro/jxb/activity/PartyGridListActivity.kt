/*
 * Shows a paged list of party organisation stats, filtered by an optional parent id passed to
 * start and by text typed into a search bar placed as the refresh header. It fills the
 * BasePageListActivity hooks (adapter, request url and query, Gson response type), and each search
 * or clear stores the text and calls onRefresh.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListActivity
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.common.view.SearchView
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.PartyGridAdapter
import com.fentaro.jxb.entity.PartyOrgStatBean
import com.fentaro.jxb.util.Constants
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 网格力量列表页面
 */
class PartyGridListActivity : BasePageListActivity<PartyOrgStatBean>(), SearchView.SearchListener {

    companion object {
        @JvmStatic
        fun start(context: Context, id: String? = null) {
            context.startActivity(Intent(context, PartyGridListActivity::class.java)
                    .putExtra(Constants.KEY_ID, id))
        }
    }

    /**
     * 查询文字
     */
    private var mSearchText: String? = null

    /**
     * 搜索栏
     */
    private val mSearchView: SearchView by lazy {
        // this@PartyGridListActivity is needed because inside apply plain this is the SearchView.
        SearchView(this).apply {
            setBackgroundResource(R.drawable.bg_white_r8)
            setSearchListener(this@PartyGridListActivity)
        }
    }

    private val mParentId: String? by lazy { intent.getStringExtra(Constants.KEY_ID) }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("网格力量")
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
        setRefreshHeader(mSearchView)
    }

    override fun createAdapter(): LoadMoreAdapter<PartyOrgStatBean> {
        return PartyGridAdapter()
    }

    override fun buildHttpRequestParams(http: Http) {
        // A new map is built on each call, so after onClearAll only pid, if any, is sent.
        val querys = HashMap<String, Any>()
        mSearchText?.also {
            querys["orgName"] = it
        }
        mParentId?.also {
            querys["pid"] = it
        }
        http.url = UrlManager.LIST_PARTY_STAT
        http.querys = querys
    }

    override fun getResponseListEntityType(): Type {
        // The anonymous TypeToken subclass keeps the generic argument that erasure would drop.
        return object : TypeToken<BaseResponsePageEntity<PartyOrgStatBean>>() {}.type
    }

    override fun onSearch(text: String) {
        mSearchText = text
        onRefresh()
    }

    override fun onClearAll() {
        mSearchText = null
        onRefresh()
    }

}
