/*
 * Shows the details of one red partner record and lets the user confirm entries in its response
 * list. start passes the record id as an Intent extra, and initData uses it to fetch the detail.
 * The JSON reply is parsed with Gson, and renderView rebuilds the info rows and fills the adapter.
 * Tapping a row's confirm button posts to handle; on success the detail is fetched again, so the
 * whole page redraws with the new state.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.view.CommonRowView2
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.RedPartnerResponseAdapter
import com.fentaro.jxb.databinding.ActivityRedPartnerDetailBinding
import com.fentaro.jxb.entity.RedPartnerBean
import com.fentaro.jxb.entity.RedPartnerResponseBean
import com.fentaro.jxb.util.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast

/**
 * @describe 红色合伙人详情
 */
class RedPartnerDetailActivity : BaseActivity<ActivityRedPartnerDetailBinding>() {

    companion object {

        /**
         * 跳转界面
         *
         * @param context Context
         */
        @JvmStatic
        fun start(context: Context, id: String) {
            // The id is stored under Constants.KEY_ID, which mId reads back lazily.
            context.startActivity(
                Intent(context, RedPartnerDetailActivity::class.java)
                    .putExtra(Constants.KEY_ID, id)
            )
        }
    }

    /**
     * Read lazily so the intent is available; it is null when the activity is started without the
     * extra.
     */
    private val mId by lazy {
        intent.getStringExtra(Constants.KEY_ID)
    }

    private val mRedPartnerAdapter by lazy {
        val adapter = RedPartnerResponseAdapter()
        // Only the tv_confirm child is handled; position indexes adapter.data at click time to
        // find the clicked response's id.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_confirm -> {
                    val responseBean =
                        adapter.data[position] as RedPartnerResponseBean
                    handle(responseBean.id)
                }
            }
        }
        adapter
    }

    override fun initData() {
        super.initData()
        getDetail()
    }

    override fun initWidgets() {
        setTitleBarText("红色合伙人详情")
        mBinding.recyclerView.adapter = mRedPartnerAdapter
    }

    override fun setListener() {
    }

    override fun onWidgetsClick(v: View) {
    }

    //获取详情
    fun getDetail() {
        http {
            url = UrlManager.GET_RED_PARTNER_DETAIL
            querys = hashMapOf("id" to (mId ?: ""))
            success {
                dismissLoadingDialog()
                // The anonymous TypeToken keeps the generic arguments, so Gson builds a
                // RedPartnerBean for result instead of a generic map.
                val response: BaseResponseEntity<RedPartnerBean> =
                    Gson().fromJson<BaseResponseEntity<RedPartnerBean>>(
                        it,
                        object : TypeToken<BaseResponseEntity<RedPartnerBean>>() {}.type
                    )
                val result = response.result
                // A null result leaves the current page as it was.
                if (result != null) {
                    renderView(result)
                }
            }
            fail {
                dismissLoadingDialog()
                toast(it.errorMessage)
            }
        }
    }

    //确认
    private fun handle(responseId: String) {
        showLoadingDialog()
        http {
            url = UrlManager.HANDLE_RED_PARTNER
            httpType = HttpType.POST
            body = hashMapOf("id" to responseId)
            success {
                dismissLoadingDialog()
                // Fetching the detail again after success redraws every row and replaces the
                // response list, so confirmed items show their new state.
                getDetail()
                toast("确认成功")
            }
            fail {
                toast(it.errorMessage)
                dismissLoadingDialog()
            }
        }
    }

    fun renderView(redPartnerBean: RedPartnerBean) {
        // renderView runs again after each confirm, so old rows must be cleared first or they
        // would be duplicated.
        mBinding.llInfo.removeAllViews()
        mBinding.tvType.text = redPartnerBean.reportTypeDict
        // The enterprise rows appear only for the organization type and sit above the personal
        // rows.
        if (redPartnerBean.reportType == RedPartnerBean.TYPE_ORGANIZATION) {
            addItemView("企业名称", redPartnerBean.enterpriseName)
            addItemView("企业主营业务", redPartnerBean.enterpriseMainBusiness)
            addItemView("企业地址", redPartnerBean.enterpriseAddress)
        }
        addItemView("姓名", redPartnerBean.name)
        addItemView("性别", redPartnerBean.sexDict)
        addItemView("出生年月", redPartnerBean.birthday)
        addItemView("工作单位及职务", redPartnerBean.position)
        addItemView("政治面貌", redPartnerBean.politicalStatus)
        addItemView("联系方式", redPartnerBean.telephone)
        addItemView("合作方向", redPartnerBean.directionCooperationDict)
        addItemView("意向合作项目简介", redPartnerBean.intendedCooperation)
        addItemView("意向合作区域", redPartnerBean.intendedCooperationArea)
        // setList replaces the adapter's whole list rather than appending to it.
        mRedPartnerAdapter.setList(redPartnerBean.responseCondition)
    }

    private fun addItemView(label: String, value: String?) {
        val view = CommonRowView2(this)
        view.setValue(label, value)
        mBinding.llInfo.addView(view)
    }

}
