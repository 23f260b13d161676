/*
 * Bottom dialog that lets the user pick one street, one community and one direction label, each
 * from its own flexbox list. Streets and the direction dictionary are loaded when the dialog is
 * created, while the community list is filled only after a search or a cleared search box.
 * Confirming hands the three current selections, any of which may be null, to the listener given
 * through setOnSelectedListener and then closes the dialog.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.fentaro.common.adapter.LabelAdapter
import com.fentaro.common.bean.CasLabel
import com.fentaro.common.view.BaseDialog
import com.fentaro.common.view.SearchView
import com.fentaro.jxb.databinding.DialogRedPartnerFilterBinding
import com.fentaro.jxb.util.BaseApiHelper
import com.google.android.flexbox.FlexboxLayoutManager
import pers.victor.ext.click

/**
 * 红色合作伙伴筛选弹窗
 */
class RedPartnerFilterDialog(context: Context) : BaseDialog(context), SearchView.SearchListener {

    /**
     * Stays null until setOnSelectedListener is called; confirming then only dismisses.
     */
    private var mListener: ((CasLabel?, CasLabel?, CasLabel?) -> Unit)? = null
    private val mStreetAdapter: LabelAdapter by lazy { LabelAdapter() }
    private val mCommunityAdapter: LabelAdapter by lazy { LabelAdapter() }
    private val mDirectionAdapter: LabelAdapter by lazy { LabelAdapter() }
    private val mBinding: DialogRedPartnerFilterBinding by lazy {
        DialogRedPartnerFilterBinding.inflate(
            layoutInflater
        )
    }

    override fun getViewBinding(): ViewBinding = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBottomStyle()
        mBinding.rvStreet.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvStreet.adapter = mStreetAdapter

        mBinding.rvCommunity.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvCommunity.adapter = mCommunityAdapter

        mBinding.rvDirection.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvDirection.adapter = mDirectionAdapter

        mBinding.searchView.setSearchListener(this)
        mBinding.tvBtnConfirm.click {
            // Selections are read when the button is pressed, so the listener gets whatever each
            // list has selected at that moment.
            mListener?.invoke(
                mStreetAdapter.getSelected(),
                mCommunityAdapter.getSelected(),
                mDirectionAdapter.getSelected()
            )
            dismiss()
        }

        // Each creation of the dialog sends these two requests again.
        getStreetList()

        BaseApiHelper.getDictItemList(BaseApiHelper.DICT_RED_PARTNER_DIRECTION) { list ->
            mDirectionAdapter.setList(list.map { it.toLabel() })
        }
    }

    fun setOnSelectedListener(listener: (CasLabel?, CasLabel?, CasLabel?) -> Unit) {
        mListener = listener
    }

    private fun searchPartyCommunity(key: String) {
        BaseApiHelper.searchCommunityDepartList(key) { list ->
            mCommunityAdapter.setList(list.map { it.toLabel() })
        }
    }

    private fun getStreetList() {
        BaseApiHelper.getStreetDepartList { list ->
            mStreetAdapter.setList(list.map { it.toLabel() })
        }
    }

    override fun onSearch(text: String) {
        searchPartyCommunity(text)
    }

    override fun onClearAll() {
        // Clearing the box does not empty the community list; it reruns the search with an empty
        // key and shows whatever that returns.
        searchPartyCommunity("")
    }

}
