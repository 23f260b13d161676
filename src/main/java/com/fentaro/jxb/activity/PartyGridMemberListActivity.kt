/*
 * Lists the party members of one grid, whose code arrives as the KEY_ID extra from start. It gives
 * BasePageListActivity the member adapter, the member-list url with a gridCode query, and the Gson
 * type of the paged response.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListActivity
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.jxb.adapter.PartyGridMemberAdapter
import com.fentaro.jxb.entity.PartyGridMemberBean
import com.fentaro.jxb.util.Constants
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 党员数据
 */
class PartyGridMemberListActivity : BasePageListActivity<PartyGridMemberBean>() {

    companion object {
        @JvmStatic
        fun start(context: Context, gridCode: String) {
            context.startActivity(Intent(context, PartyGridMemberListActivity::class.java)
                    .putExtra(Constants.KEY_ID, gridCode))
        }
    }

    /**
     * Read lazily from the launching intent, so it is null only if the activity was opened without
     * the extra.
     */
    private val mGridCode: String? by lazy { intent.getStringExtra(Constants.KEY_ID) }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("网格详情")
    }

    override fun createAdapter(): LoadMoreAdapter<PartyGridMemberBean> {
        return PartyGridMemberAdapter()
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_PARTY_GRID_MEMBER
        // A missing grid code is sent as an empty string.
        http.querys = hashMapOf("gridCode" to (mGridCode ?: ""))
    }

    override fun getResponseListEntityType(): Type {
        // TypeToken keeps the PartyGridMemberBean argument that erasure would drop.
        return object : TypeToken<BaseResponsePageEntity<PartyGridMemberBean>>() {}.type
    }

}
