/*
 * Lets the user pick a department level by level, using one instance of this screen per level.
 * Each instance loads the departments under its parent code, filtered by event type, module code
 * and an optional search name, and shows them in the adapter. Tapping a department that is not a
 * leaf opens another instance one level deeper. Confirming a selection posts the chosen DepartBean
 * on EventBus and finishes. Every registered instance receives that bean in onDepartSelected and
 * finishes too, so the whole stack of selectors closes.
 */
package com.fentaro.jxb.activity.event

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.http
import com.fentaro.common.http.UrlManager
import com.fentaro.common.view.SearchView
import com.fentaro.jxb.adapter.EventDepartAdapter
import com.fentaro.jxb.databinding.ActivityEventDepartSelectorBinding
import com.fentaro.jxb.entity.DepartBean
import com.fentaro.jxb.util.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pers.victor.ext.toast

/**
 * 事件部门选择界面
 */
class EventDepartSelectorActivity : BaseActivity<ActivityEventDepartSelectorBinding>(), SearchView.SearchListener {
    private var mSearchKey: String? = null

    /**
     * Read once from the intent, defaulting to false, and passed unchanged to each deeper level.
     */
    private val mEnableMulti: Boolean by lazy {
        intent.getBooleanExtra(Constants.KEY_ENABLE_MULTI, false)
    }

    /**
     * Null at the top level; when set, it is sent as the pid query parameter.
     */
    private val mParentCode: String? by lazy {
        intent.getStringExtra(Constants.KEY_CODE)
    }

    private val mEventType: String by lazy {
        intent.getStringExtra(Constants.KEY_EVENT_TYPE) ?: ""
    }

    private val mModuleCode: String by lazy {
        intent.getStringExtra(Constants.KEY_MODULE_CODE) ?: ""
    }

    internal val mAdapter: EventDepartAdapter by lazy {
        EventDepartAdapter().apply {
            // Every deeper level gets the same multi flag, event type and module code, with the
            // tapped department's id as its parent code.
            setOnItemClickListener { adapter, view, position ->
                val bean: DepartBean = adapter.getItem(position) as DepartBean
                if (bean.isLeaf) {
                    "当前组织机构下没有子组织".toast()
                } else {
                    start(this@EventDepartSelectorActivity, mEnableMulti, bean.id, mEventType, mModuleCode)
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        // The subscription in onDepartSelected depends on this registration, so a confirm made on
        // a deeper level can close this one.
        registerEventBus()
        getDepartList()
    }

    override fun initWidgets() {
        setTitleBarText("选择部门")
        mBinding.searchView.setWhiteBackground()
        mBinding.searchView.setSearchListener(this)

        mBinding.recyclerView.adapter = mAdapter
    }

    private fun getDepartList() {
        http {
            url = UrlManager.LIST_DEPART
            // The query always carries eventType and moduleCode, while pid and name are added only
            // when set. For example, a top-level load with no search sends just those two keys.
            val map = hashMapOf<String, Any>(
                "eventType" to mEventType,
                "moduleCode" to mModuleCode)
                .apply {
                    mParentCode?.let {
                        put("pid", it)
                    }

                    mSearchKey?.let {
                        put("name", it)
                    }
                }
            querys = map
            success {
                // If the parsed result is null, the current list stays as it was.
                val list: List<DepartBean>? = Gson().fromJson<BaseResponseEntity<List<DepartBean>>>(it, object : TypeToken<BaseResponseEntity<List<DepartBean>>>(){}.type).result
                if (list != null) {
                    mAdapter.setList(list)
                }
                // The loading dialog is dismissed in both branches because onSearch and onClearAll
                // show it before reloading.
                dismissLoadingDialog()
            }
            fail {
                it.errorMessage.toast()
                dismissLoadingDialog()
            }
        }
    }

    override fun setListener() {
        click(mBinding.tvBtnConfirm)
    }

    override fun onWidgetsClick(v: View) {
        when(v) {
            mBinding.tvBtnConfirm -> {
                if (ObjectUtils.isEmpty(mAdapter.selectedItem)) {
                    "请选择部门".toast()
                    return
                }

                // Every selector instance subscribed to DepartBean gets this event, including the
                // earlier levels of the stack.
                EventBus.getDefault().post(mAdapter.selectedItem)
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDepartSelected(departBean: DepartBean) {
        finish()
    }

    override fun onSearch(text: String) {
        showLoadingDialog()
        // The parent code is kept, so a search only covers the current level's parent.
        mSearchKey = text
        getDepartList()
    }

    override fun onClearAll() {
        showLoadingDialog()
        // Clearing removes the name filter and reloads the unfiltered list for the same parent.
        mSearchKey = null
        getDepartList()
    }

    companion object {
        /**
         * @param eventType: 事件类型
         * @param moduleCode:模块名称
         */
        @JvmStatic
        fun start(context: Context, enableMulti: Boolean = false, parentCode: String? = null, eventType: String, moduleCode: String) {
            // With a null parentCode, the new screen reads a null code and loads the top level.
            context.startActivity(Intent(context, EventDepartSelectorActivity::class.java)
                .putExtra(Constants.KEY_CODE, parentCode)
                .putExtra(Constants.KEY_ENABLE_MULTI, enableMulti)
                .putExtra(Constants.KEY_EVENT_TYPE, eventType)
                .putExtra(Constants.KEY_MODULE_CODE, moduleCode))
        }

        /**
         * 转化类型
         */
        fun convertEventType(eventType: String?): String {
            // Each of the four known event-type constants maps to a fixed code, and any other
            // value, null included, falls back to "othersq".
            return when(eventType) {
                Constants.EVENT_TYPE_LIFE -> {
                    "mssq"
                }
                Constants.EVENT_TYPE_HOT_LINE -> {
                    "12345sq"
                }
                Constants.EVENT_TYPE_DEVELOP -> {
                    "fzsq"
                }
                Constants.EVENT_TYPE_LAW -> {
                    "zfsq"
                }
                else -> {
                    "othersq"
                }
            }
        }

    }
}
