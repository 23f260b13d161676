/*
 * Shows a paged list of online check-in records that can be filtered by community organisation and
 * by check-in type. BasePageListActivity runs the paging and loading. This class supplies the
 * adapter, the query built by buildHttpRequestParams and the Gson type of each page. Each filter
 * callback stores its choice in mSelectedOrg or mSelectType and calls onRefresh, which reloads the
 * list with the new query.
 */
package com.fentaro.jxb.activity

import android.view.View
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListActivity
import com.fentaro.common.bean.OptionsFilterItem
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.common.view.BaseOptionsFilterPopupWindow
import com.fentaro.common.view.CommonSelectorPopupWindow
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.OnlineCheckInAdapter
import com.fentaro.jxb.databinding.HeaderFilterOnlineCheckInBinding
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.OnlineCheckInBean
import com.fentaro.jxb.util.BaseApiHelper
import com.fentaro.jxb.view.PartyCommunityFilterPopupWindow
import com.fentaro.common.bean.BaseResponsePageEntity
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 线上报到点列表页
 */
class OnlineCheckInListActivity : BasePageListActivity<OnlineCheckInBean>(),
    BaseOptionsFilterPopupWindow.OnFilterListener,
    CommonSelectorPopupWindow.OnItemSelectListener<DictItemBean> {

    /** 筛选头部 */
    private val mHeaderBinding by lazy {
        // Passing true inflates the header straight into mRefreshHeader, so the first access, in
        // initWidgets, also adds the filter bar to the screen.
        HeaderFilterOnlineCheckInBinding.inflate(layoutInflater, mRefreshHeader, true)
    }
    /**
     * Both filters stay null until the user picks something, and a null value leaves that filter
     * out of the query.
     */
    private var mSelectedOrg: String? = null
    private var mSelectType: String? = null
    private val mTypeSelectorPopupWindow by lazy { CommonSelectorPopupWindow<DictItemBean>(this) }
    /**
     * The community popup is built on its first tap, and this activity is registered once as its
     * filter listener.
     */
    private val mCommunitySelectorDialog: PartyCommunityFilterPopupWindow by lazy {
        PartyCommunityFilterPopupWindow(this).apply {
            setOnFilterListener(this@OnlineCheckInListActivity)
        }
    }

    override fun initData() {
        super.initData()
        //报到类型字典
        BaseApiHelper.getDictItemList(BaseApiHelper.DICT_CHECK_IN_TYPE) {
            // DictItemBean.ALL is inserted at index 0, so the "all" choice is always the first row
            // above the dictionary items.
            mTypeSelectorPopupWindow.updateSelectorList(it.toMutableList().apply {
                add(0, DictItemBean.ALL)
            })
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("党员报到")
        click(mHeaderBinding.tvFilterCommunity, mHeaderBinding.tvFilterCheckIn)
        // Sets the default left and right padding on the list content.
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))

        //线上报到点类型筛选列表
        mTypeSelectorPopupWindow.listener = this
    }

    override fun onWidgetsClick(v: View) {
        super.onWidgetsClick(v)
        when (v.id) {
            //报到类型选择
            R.id.tv_filter_check_in -> mTypeSelectorPopupWindow.showAsDropDown(v)
            //社区筛选弹窗
            R.id.tv_filter_community -> mCommunitySelectorDialog.showAsDropDown(v)
        }
    }

    override fun createAdapter(): LoadMoreAdapter<OnlineCheckInBean> {
        return OnlineCheckInAdapter(this)
    }

    override fun buildHttpRequestParams(http: Http) {
        val params = HashMap<String, Any>()
        // The organisation id is sent only when it is non-empty, so an empty id lists every
        // community.
        if (!mSelectedOrg.isNullOrEmpty()) {
            params["organizationid"] = mSelectedOrg ?: ""
        }
        // A type equal to DictItemBean.PLACEHOLDER_CODE is treated the same as no type and is left
        // out.
        if (!mSelectType.isNullOrEmpty() && mSelectType != DictItemBean.PLACEHOLDER_CODE) {
            params["way"] = mSelectType ?: ""
        }
        http.run {
            url = UrlManager.LIST_ONLINE_CHECK
            // This replaces the whole query map on every request, so a cleared filter does not
            // linger from an earlier load.
            querys = params
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic page type at runtime so Gson can parse
     * BaseResponsePageEntity<OnlineCheckInBean>.
     */
    override fun getResponseListEntityType(): Type {
        return object :
            TypeToken<BaseResponsePageEntity<OnlineCheckInBean>>() {}.type
    }

    /** 社区筛选回调 */
    override fun onFilter(
        first: OptionsFilterItem?,
        second: OptionsFilterItem?,
        third: OptionsFilterItem?,
        popupWindowOptions: BaseOptionsFilterPopupWindow<out OptionsFilterItem>?
    ) {
        //修改头部筛选标题
        mHeaderBinding.tvFilterCommunity.text =
            second?.name ?: if (first != null) first.name else "全部社区"

        // The second-level choice wins over the first. For example, first = district A with second
        // = null gives A's id and A's name as the title. If both are null, the filter clears to
        // null and the title reads "全部社区".
        mSelectedOrg = second?.id ?: first?.id
        onRefresh()
    }

    /** 类型选择 */
    override fun onItemSelect(item: DictItemBean) {
        // The chosen item's text becomes the tab label, and its value becomes the type filter for
        // the refreshed list.
        mHeaderBinding.tvFilterCheckIn.text = item.text
        mSelectType = item.value
        onRefresh()
    }
}
