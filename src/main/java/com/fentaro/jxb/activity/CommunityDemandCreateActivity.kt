/*
 * Collects a community demand form and posts it to the server. Clicks on the form fields open one
 * of three lazily created pickers (a community popup, a time dialog and a type list), whose
 * callbacks write the chosen values back into the bound views and fields. The confirm button runs
 * checkParamValid, and create sends the POST only when every field is filled; on success the
 * screen returns RESULT_OK and closes. onWidgetsClick and onTimeSelect share mActiveView, so one
 * time dialog can fill either time field.
 */
package com.fentaro.jxb.activity

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseCaptureActivity
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.bean.OptionsFilterItem
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.BaseViewBinding
import com.fentaro.common.view.BaseOptionsFilterPopupWindow
import com.fentaro.common.view.CommonSelectorDialog
import com.fentaro.common.view.TimeSelectorDialog
import com.fentaro.jxb.R
import com.fentaro.jxb.databinding.ActivityCommunityDemandCreateBinding
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.PartyOrgTreeBean
import com.fentaro.jxb.util.BaseApiHelper
import com.fentaro.jxb.view.PartyCommunityFilterPopupWindow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast

@BaseViewBinding
class CommunityDemandCreateActivity :
    BaseCaptureActivity<ActivityCommunityDemandCreateBinding>(),
    TimeSelectorDialog.OnTimeSelectListener,
    BaseOptionsFilterPopupWindow.OnFilterListener {

    /**
     * Last clicked view, set on every click; onTimeSelect reads it to decide which time field
     * receives the picked time.
     */
    private var mActiveView: View? = null
    /**
     * Second-level choice from the community popup; it stays null until onFilter accepts a choice,
     * and checkParamValid blocks submission while it is empty.
     */
    private var mSelectedCommunity: OptionsFilterItem? = null
    private val mTimeSelectorDialog by lazy {
        TimeSelectorDialog(this).apply {
            setTimeSelectListener(this@CommunityDemandCreateActivity)
        }
    }
    /**
     * The chosen item's text is shown in csfvType and its value is kept in the view's tag, which
     * create later sends as category.
     */
    private val mTypeSelectorDialog by lazy {
        CommonSelectorDialog<DictItemBean>(this, "需求类型", listener = object : CommonSelectorDialog.OnItemSelectListener<DictItemBean> {
            override fun onItemSelect(item: DictItemBean) {
                mBinding.csfvType.value = item.text ?: ""
                mBinding.csfvType.tag = item.value
            }
        })
    }
    private val mCommunitySelectorDialog by lazy {
        PartyCommunityFilterPopupWindow(this).apply {
            setOnFilterListener(this@CommunityDemandCreateActivity)
        }
    }

    override fun initData() {
        super.initData()
        getCommunityList()
        // Fills the type picker from the "require_type" dictionary, leaving out any item whose
        // value is "12".
        BaseApiHelper.getDictItemList("require_type") {
            mTypeSelectorDialog.updateSelectorList(
                it.filter { item ->
                    item.value != "12"
                }
            )
        }
    }

    override fun initWidgets() {
        setTitleBarText("社区需求")
    }

    override fun setListener() {
        mBinding.run {
            click(csfvCommunity, tvTimeStart, tvTimeEnd, csfvType, tvBtnConfirm)
        }
    }

    override fun onWidgetsClick(v: View) {
        // Stored before the dispatch, even for the confirm button; the time callback acts only
        // when this is one of the two time fields.
        mActiveView = v
        when (v.id) {
            R.id.tv_btn_confirm -> {
                if (checkParamValid())
                    create()
            }
            R.id.csfv_community -> {
                mCommunitySelectorDialog.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
            }
            // Both time fields share one dialog, and mActiveView tells them apart.
            R.id.tv_time_start,
            R.id.tv_time_end -> {
                mTimeSelectorDialog.show()
            }
            R.id.csfv_type -> {
                mTypeSelectorDialog.show()
            }
        }
    }

    private fun create() {
        http {
            url = UrlManager.POST_COMMUNITY_DEMAND
            httpType = HttpType.POST
            // Values are read from the views' current text; the community id is non-null here
            // because create runs only after checkParamValid has passed.
            body = hashMapOf(
                "community" to mSelectedCommunity!!.id,
                "startTime" to mBinding.tvTimeStart.text.toString(),
                "endTime" to mBinding.tvTimeEnd.text.toString(),
                "title" to mBinding.cefvTitle.value,
                "content" to mBinding.cefvContent.value,
                "numberRecruits" to mBinding.cefvPersonCount.value,
                "category" to mBinding.csfvType.tag.toString()
            )

            // RESULT_OK tells the calling screen that a demand was created.
            success {
                setResult(Activity.RESULT_OK)
                finish()
            }
            fail {
                toast(it.errorMessage)
            }
        }
    }

    /**
     * Checks fields in form order and stops at the first empty one with a single toast; with no
     * community chosen, only the community prompt appears, even if every other field is blank.
     */
    private fun checkParamValid(): Boolean {
        if (ObjectUtils.isEmpty(mSelectedCommunity)) {
            toast("请先选择社区")
            return false
        }
        if (ObjectUtils.isEmpty(mBinding.tvTimeStart.text)) {
            toast("请选择开始时间")
            return false
        }
        if (ObjectUtils.isEmpty(mBinding.tvTimeEnd.text)) {
            toast("请选择结束时间")
            return false
        }
        if (ObjectUtils.isEmpty(mBinding.cefvTitle.value)) {
            toast("请输入标题")
            return false
        }
        if (ObjectUtils.isEmpty(mBinding.cefvContent.value)) {
            toast("请输入内容")
            return false
        }
        if (ObjectUtils.isEmpty(mBinding.cefvPersonCount.value)) {
            toast("请输入招募人数")
            return false
        }
        if (ObjectUtils.isEmpty(mBinding.csfvType.value)) {
            toast("请选择需求类型")
            return false
        }
        return true
    }

    private fun getCommunityList() {
        http {
            url = UrlManager.LIST_PARTY_STREET_COMMUNITY
            success {
                val typeToken = object : TypeToken<BaseResponseEntity<List<PartyOrgTreeBean>>>() {}
                Gson().fromJson<BaseResponseEntity<List<PartyOrgTreeBean>>>(it, typeToken.type).result
            }
            fail {
                toast(it.errorMessage)
            }
        }
    }

    /**
     * Writes the time string into whichever time field opened the dialog; if the last click was on
     * another view, the time is dropped.
     */
    override fun onTimeSelect(time: String) {
        when (mActiveView?.id) {
            R.id.tv_time_start,
            R.id.tv_time_end -> {
                (mActiveView as TextView?)?.text = time
            }
        }
    }

    /**
     * Only the second level is used as the community; first, third and the popup argument are
     * ignored.
     */
    override fun onFilter(
        first: OptionsFilterItem?,
        second: OptionsFilterItem?,
        third: OptionsFilterItem?,
        popupWindowOptions: BaseOptionsFilterPopupWindow<out OptionsFilterItem>?
    ) {
        // A choice that stops above the second level is rejected with a toast, and any earlier
        // community selection is kept.
        if (ObjectUtils.isEmpty(second)) {
            toast("请选择到社区")
            return
        }
        mSelectedCommunity = second
        mBinding.csfvCommunity.value = second!!.name
    }
}
