/*
 * A bottom filter dialog with five flexbox label lists: street, community, type, state and require
 * status. When the dialog is created, it loads the street, type, state and status lists. The
 * community list stays empty until a search from the search view fills it. On confirm, the dialog
 * passes each list's current selection to one listener callback and then closes.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.fentaro.common.adapter.LabelAdapter
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.bean.CasLabel
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.view.BaseDialog
import com.fentaro.common.view.SearchView
import com.fentaro.jxb.databinding.DialogCommunityDemandFilterBinding
import com.fentaro.jxb.util.BaseApiHelper
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.click
import pers.victor.ext.toast

class CommunityDemandFilterDialog(context: Context, ) : BaseDialog(context), SearchView.SearchListener{

    /**
     * The callback takes its arguments in this order: street, community, type, state, require
     * status. If it is never set, confirming only closes the dialog.
     */
    private var mListener: ((CasLabel?, CasLabel?,CasLabel?,CasLabel?,CasLabel?) -> Unit)? = null
    private val mStreetAdapter: LabelAdapter by lazy { LabelAdapter() }
    /**
     * Only search results fill this list, and each new result replaces the old one.
     */
    internal  val mCommunityAdapter: LabelAdapter by lazy { LabelAdapter() }
    private val mTypeAdapter: LabelAdapter by lazy { LabelAdapter() }
    private val mStateAdapter: LabelAdapter by lazy { LabelAdapter() }

    private val mRequireStatusAdapter: LabelAdapter by lazy { LabelAdapter() }

    fun setOnSelectedListener(listener: (CasLabel?, CasLabel?,CasLabel?,CasLabel?,CasLabel?) -> Unit) {
        this.mListener = listener
    }


    /**
     * Inflated on first access, and getViewBinding hands the same instance to the base dialog.
     */
    private val mBinding: DialogCommunityDemandFilterBinding by lazy {
        DialogCommunityDemandFilterBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBottomStyle()
        mBinding.rvStreet.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvStreet.adapter = mStreetAdapter

        mBinding.rvType.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvType.adapter = mTypeAdapter

        mBinding.rvCommunity.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvCommunity.adapter = mCommunityAdapter

        mBinding.rvDemandStatus.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvDemandStatus.adapter = mRequireStatusAdapter

        mBinding.rvStatus.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvStatus.adapter = mStateAdapter

        mBinding.searchView.setSearchListener(this)

        // Reads each adapter's selection at the moment of the click. The state adapter goes fourth
        // and the require status adapter last, matching the listener's argument order.
        mBinding.tvBtnConfirm.click {
            mListener?.invoke(mStreetAdapter.getSelected(),mCommunityAdapter.getSelected()
                ,mTypeAdapter.getSelected(),mStateAdapter.getSelected(),mRequireStatusAdapter.getSelected())
            dismiss()
        }
        // These four loads run independently. Each callback fills only its own adapter, so the
        // lists may appear in any order.
        getStreetList()
        BaseApiHelper.getDictItemList(BaseApiHelper.DICT_COMMUNITY_DEMAND_REQUIRE_TYPE){
            mTypeAdapter.setList(it.map { it.toLabel() })
        }

        BaseApiHelper.getDictItemList(BaseApiHelper.DICT_COMMUNITY_DEMAND_REQUIRE_STATE){
            mStateAdapter.setList(it.map { it.toLabel() })
        }

        BaseApiHelper.getDictItemList(BaseApiHelper.DICT_COMMUNITY_DEMAND_REQUIRE_STATUS){
            mRequireStatusAdapter.setList(it.map { it.toLabel() })
        }
    }

    /**
     * Sends the key as the gjz query. The body is parsed as a response whose result is a
     * CommunityBean list. A null result leaves the current list unchanged, and a failure shows its
     * error message as a toast.
     */
    private fun searchPartyCommunity(key : String) {
        http {
            url = UrlManager.SEARCH_PARTY_COMMUNITY
            querys = hashMapOf<String,Any>().apply {
                put("gjz",key)
            }
            success {
                var results = Gson().fromJson<BaseResponseEntity<List<CommunityBean>>>(it,object: TypeToken<BaseResponseEntity<List<CommunityBean>>>(){}.type).result
                results?.let {
                    mCommunityAdapter.setList(it.map { it.toLabel() })
                }
            }
            fail {
                toast(it.errorMessage)
            }

        }
    }

    private fun getStreetList() {
        BaseApiHelper.getStreetDepartList{
            mStreetAdapter.setList(it.map { it.toLabel() })
        }

    }

    /**
     * The label id comes from id, not orgCode, and children are not turned into labels.
     */
    class OrgBean(val id: String,val orgCode : String, val orgName : String, val treeType: Int, val children: List<OrgBean>?){
         fun toLabel() = CasLabel(id, orgName,false)
    }

    /**
     * Unlike OrgBean, the label id here is orgCode.
     */
    class CommunityBean(val orgCode: String,val departName : String){
        fun toLabel(): CasLabel {
            return CasLabel(orgCode,departName,false)
        }
    }

    override fun onSearch(text: String) {
        searchPartyCommunity(text)
    }

    /**
     * Clearing reruns the search with an empty key instead of emptying the list locally.
     */
    override fun onClearAll() {
        searchPartyCommunity("")
    }
}
