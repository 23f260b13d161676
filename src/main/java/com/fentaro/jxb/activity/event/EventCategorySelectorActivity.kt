/*
 * Lists event categories one level at a time, loaded from the server by parent code and an
 * optional name search, and hands the chosen leaf category back through EventBus. Picking a
 * category that has children starts another instance of this screen for that code, so levels stack
 * up. Choosing a leaf posts its bean, and every stacked instance is subscribed and finishes on
 * that event, which closes the whole chain at once. Searching or clearing only changes the search
 * key and reloads the current level.
 */
package com.fentaro.jxb.activity.event

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.view.SearchView
import com.fentaro.jxb.adapter.EventCategoryAdapter
import com.fentaro.jxb.databinding.ActivityEventCategorySelectorBinding
import com.fentaro.jxb.entity.EventCategoryBean
import com.fentaro.jxb.util.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pers.victor.ext.toast

class EventCategorySelectorActivity : BaseActivity<ActivityEventCategorySelectorBinding>(),
    SearchView.SearchListener {

    /**
     * Null for the top level, since start defaults parentCode to null, and then no parent filter
     * is sent.
     */
    private val mParentCode by lazy {
        intent.getStringExtra(Constants.KEY_CODE)
    }

    /**
     * Null means no name filter; onSearch sets it and onClearAll resets it.
     */
    private var mSearchKey: String? = null

    private val mAdapter by lazy {
        EventCategoryAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as EventCategoryBean
                // Categories with children open the next level; leaves are returned to the caller
                when (bean.hasChildren) {
                    // Pushes a new selector for the child code; this screen stays underneath until
                    // a leaf is picked.
                    1 -> start(this@EventCategorySelectorActivity, bean.code)
                    else -> {
                        // Every open selector level receives this post in onEventCategorySelected
                        // and finishes, including this one.
                        EventBus.getDefault().post(bean)
                        finish()
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        registerEventBus()
        getCategoryList()
    }

    override fun initWidgets() {
        setTitleBarText("选择诉求分类")
        mBinding.apply {
            searchView.setWhiteBackground()
            searchView.setSearchListener(this@EventCategorySelectorActivity)
            recyclerView.adapter = mAdapter
        }
    }

    override fun onWidgetsClick(v: View) {}

    override fun setListener() {}

    private fun getCategoryList() {
        http {
            url = UrlManager.LIST_EVENT_CATEGORY
            querys = HashMap<String, Any>().apply {
                // Null values leave their key out, so an unfiltered top-level request carries no
                // query parameters.
                mParentCode?.let { put("fjbm", it) }
                mSearchKey?.let { put("lxmc", it) }
            }
            success {
                val response = Gson().fromJson<BaseResponseEntity<List<EventCategoryBean>>>(
                    it, object : TypeToken<BaseResponseEntity<List<EventCategoryBean>>>() {}.type
                )
                // A null result keeps the current list as it is.
                response.result?.let { result -> mAdapter.setList(result) }
                dismissLoadingDialog()
            }
            fail {
                it.errorMessage.toast()
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Runs on the main thread, so finish is called there even when the post came from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCategorySelected(eventCategory: EventCategoryBean) {
        finish()
    }

    /**
     * The parent code is kept, so a search only looks within the current level.
     */
    override fun onSearch(text: String) {
        showLoadingDialog()
        mSearchKey = text
        getCategoryList()
    }

    override fun onClearAll() {
        // The search key is dropped, so the reload lists every category of this level again.
        showLoadingDialog()
        mSearchKey = null
        getCategoryList()
    }

    companion object {

        @JvmStatic
        fun start(context: Context, parentCode: String? = null) {
            context.startActivity(
                Intent(context, EventCategorySelectorActivity::class.java).putExtra(
                    Constants.KEY_CODE,
                    parentCode
                )
            )
        }
    }

}
