/*
 * Shows a bottom-anchored filter dialog for choosing a street, a community and a person category.
 * The street and category lists load once in onCreate. The community list is filled only by the
 * dialog's own SearchView callbacks, which both route to searchPartyCommunity. The confirm handler
 * is wired in onCreate and calls whatever listener is stored at click time, so
 * setOnSelectedListener may be called before or after the dialog is shown.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.fentaro.common.adapter.LabelAdapter
import com.fentaro.common.bean.CasLabel
import com.fentaro.common.view.BaseDialog
import com.fentaro.common.view.SearchView
import com.fentaro.jxb.databinding.DialogFlowMemberFilterBinding
import com.fentaro.jxb.util.BaseApiHelper
import com.google.android.flexbox.FlexboxLayoutManager
import pers.victor.ext.click

class FlowMemberFilterDialog(context: Context) : BaseDialog(context),
    SearchView.SearchListener {

    /**
     * Stays null until setOnSelectedListener is called; confirming with no listener only
     * dismisses.
     */
    private var mListener: ((CasLabel?, CasLabel?, CasLabel?) -> Unit)? = null

    private val mStreetAdapter by lazy { LabelAdapter() }

    private val mCommunityAdapter by lazy { LabelAdapter() }

    private val mPersonTypeAdapter by lazy { LabelAdapter() }

    private val mBinding by lazy { DialogFlowMemberFilterBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding {
        return mBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBottomStyle()
        mBinding.apply {
            rvStreet.layoutManager = FlexboxLayoutManager(context)
            rvStreet.adapter = mStreetAdapter

            rvCommunity.layoutManager = FlexboxLayoutManager(context)
            rvCommunity.adapter = mCommunityAdapter

            rvPersonType.layoutManager = FlexboxLayoutManager(context)
            rvPersonType.adapter = mPersonTypeAdapter

            // The dialog itself receives the search events, which feed onSearch and onClearAll
            // below.
            searchView.setSearchListener(this@FlowMemberFilterDialog)

            tvBtnConfirm.click {
                mListener?.invoke(
                    mStreetAdapter.getSelected(),
                    mCommunityAdapter.getSelected(),
                    mPersonTypeAdapter.getSelected()
                )
                dismiss()
            }

            // Communities are not requested here, so that list stays empty until the user searches
            // or clears the search box.
            getStreetList()
            BaseApiHelper.getDictItemList(
                BaseApiHelper.DICT_FLOW_MEMBER_PERSON_CATEGORY
            ) { list -> mPersonTypeAdapter.setList(list.map { it.toLabel() }) }
        }
    }

    fun setOnSelectedListener(listener: (CasLabel?, CasLabel?, CasLabel?) -> Unit) {
        // Replaces any earlier listener.
        mListener = listener
    }

    /**
     * 查询社区
     */
    private fun searchPartyCommunity(key: String) {
        // Each result replaces the whole community list.
        BaseApiHelper.searchCommunityDepartList(key) {
            mCommunityAdapter.setList(it.map { party -> party.toLabel() })
        }
    }

    /**
     * 获取街道
     */
    private fun getStreetList() {
        BaseApiHelper.getStreetDepartList { list ->
            mStreetAdapter.setList(list.map { party -> party.toLabel() })
        }
    }

    override fun onSearch(text: String) {
        searchPartyCommunity(text)
    }

    override fun onClearAll() {
        // Clearing the search box issues a new query with an empty key rather than emptying the
        // list locally.
        searchPartyCommunity("")
    }
}
