/*
 * Shows a community demand handed in through the launching Intent, lets the user switch the list
 * below it between claims and feedbacks with tabs, and cancels the demand with a confirmed DELETE
 * request. start packs the bean as an extra, initWidgets renders that bean straight away, and
 * renderView fills both adapters so the tabs only swap which one the RecyclerView shows. A
 * successful cancel returns RESULT_OK and closes the screen.
 */
package com.fentaro.jxb.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.addOnTabSelectedListener
import com.fentaro.jxb.adapter.CommunityDemandClaimAdapter
import com.fentaro.jxb.adapter.CommunityDemandFeedbackAdapter
import com.fentaro.jxb.databinding.ActivityCommunityDemandDetailBinding
import com.fentaro.jxb.entity.CommunityDemandBean
import com.fentaro.jxb.util.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast

/**
 * 社区需求详情
 */
class CommunityDemandDetailActivity : BaseActivity<ActivityCommunityDemandDetailBinding>() {

    companion object {
        /**
         * 启动当前详情界面
         *
         * @param context 上下文
         * @param data 需求数据
         */
        @JvmStatic
        fun start(context: Context, data: CommunityDemandBean) {
            // The bean travels as a Parcelable extra under KEY_DATA, the same key mDemandBean
            // reads back.
            context.startActivity(
                Intent(context, CommunityDemandDetailActivity::class.java)
                    .putExtra(Constants.KEY_DATA, data)
            )
        }
    }

    private val mRecyclerView: RecyclerView by lazy { mBinding.rvList }
    private val mClaimAdapter by lazy { CommunityDemandClaimAdapter() }
    private val mFeedbackAdapter by lazy { CommunityDemandFeedbackAdapter() }
    private val mDemandId: String? by lazy { intent.getStringExtra(Constants.KEY_ID) }
    /**
     * The !! throws on first access if the Intent has no KEY_DATA extra, so every launch must
     * supply it, as start does.
     */
    private val mDemandBean: CommunityDemandBean by lazy {
        intent.getParcelableExtra(Constants.KEY_DATA)!!
    }

    override fun initData() {
        super.initData()
    }

    override fun initWidgets() {
        setTitleBarText("社区需求")
        // The claim adapter is attached first to match tab 0, which the tab listener maps to the
        // same adapter.
        mRecyclerView.adapter = mClaimAdapter
        // The view is filled from the Intent's bean with no network request.
        renderView(mDemandBean)
    }

    /**
     * 获取详情接口
     */
    @Suppress("unused")
    private fun getData() {
        showLoadingDialog()
        http {
            url = UrlManager.GET_COMMUNITY_DEMAND
            httpType = HttpType.GET
            // With no id extra the query is sent with an empty id.
            querys = hashMapOf("id" to (mDemandId ?: ""))
            success {
                dismissLoadingDialog()
                // The generic TypeToken keeps the wrapper's type argument so Gson builds a
                // CommunityDemandBean for result; only result is used.
                val result: CommunityDemandBean? = Gson().fromJson<BaseResponseEntity<CommunityDemandBean>>(it,
                    object : TypeToken<BaseResponseEntity<CommunityDemandBean>>() {
                    }.type
                ).result
                // A null result leaves the current view as it is.
                result?.let { demand ->
                    renderView(demand)
                }
            }
            fail {
                dismissLoadingDialog()
                toast(it.errorMessage)
            }
        }
    }

    /**
     * 设置视图内容
     */
    private fun renderView(demand: CommunityDemandBean) {
        mBinding.tvCancel.isEnabled = true
        // A requireStatus of exactly "2" hides the cancel button; any other value, including null,
        // shows it.
        mBinding.tvCancel.visibility = if (demand.requireStatus == "2") View.GONE else View.VISIBLE
        mBinding.tvTitle.text = demand.title
        mBinding.tvStatus.text = demand.requireStatus_dictText
        mBinding.tvStreet.text = demand.street_dictText
        mBinding.tvCommunity.text = demand.community_dictText
        mBinding.tvPersonCount.text = demand.numberRecruits
        mBinding.tvTimeStart.text = demand.startTime
        mBinding.tvTimeEnd.text = demand.endTime
        mBinding.tvContent.text = demand.content
        mBinding.tvType.text = "#${demand.category_dictText}"
        // Both lists are filled here, so switching tabs later needs no reload.
        mClaimAdapter.setList(demand.claim)
        mFeedbackAdapter.setList(demand.feedbacks)
    }

    override fun setListener() {
        mBinding.tabLayout.addOnTabSelectedListener {
            // Positions other than 0 and 1 leave the current adapter attached.
            when (it.position) {
                0 -> mRecyclerView.adapter = mClaimAdapter
                1 -> mRecyclerView.adapter = mFeedbackAdapter
            }
        }
        click(mBinding.tvCancel)
    }

    override fun onWidgetsClick(v: View) {
        when (v) {
            mBinding.tvCancel -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("取消需求")
                builder.setMessage("是否取消该需求？")
                builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                // cancelDemand runs only from this confirm button; the negative button just closes
                // the dialog.
                builder.setPositiveButton("确认") { dialog, _ ->
                    dialog.dismiss()
                    cancelDemand()
                }
                builder.show()
            }
        }
    }

    private fun cancelDemand() {
        showLoadingDialog()
        http {
            url = UrlManager.DELETE_COMMUNITY_DEMAND
            httpType = HttpType.DELETE
            // The id comes from the Intent's bean, not from mDemandId.
            querys = hashMapOf("id" to mDemandBean.id)
            success {
                dismissLoadingDialog()
                toast("需求取消成功")
                // The launching Intent is handed back with RESULT_OK before finish closes the
                // screen.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            fail {
                // On failure the screen stays open and only the error message is shown.
                dismissLoadingDialog()
                toast(it.errorMessage)
            }
        }
    }

}
