/*
 * Shows one score record. start() puts a type and an id into the intent, initData reads them and
 * asks YunFanHelper for the detail, and the callback passes the result to renderView. renderView
 * fills a three-column image grid and then adds a column of label/value rows. Rows are appended to
 * llContainer rather than replacing anything there, so each renderView call adds another full set.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.utils.GridItemDecoration
import com.fentaro.common.view.CommonRowView2
import com.fentaro.jxb.adapter.GridImageAdapter
import com.fentaro.jxb.databinding.ActivityPartyAssessmentScoreDetailBinding
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.YScoreDetailBean
import com.fentaro.jxb.util.YunFanHelper
import pers.victor.ext.dp

class PartyAssessmentScoreDetailActivity : BaseActivity<ActivityPartyAssessmentScoreDetailBinding>() {

    /**
     * Read lazily on first use, once the intent is available; null when the extra was not
     * supplied.
     */
    private val mType by lazy {
        intent.getStringExtra(Constants.KEY_TYPE)
    }

    private val mId by lazy {
        intent.getStringExtra(Constants.KEY_ID)
    }


    companion object{
        @JvmStatic
        fun  start(context: Context,type: String?,id: String?){
            context.startActivity(Intent(context, PartyAssessmentScoreDetailActivity::class.java)
                .putExtra(Constants.KEY_TYPE,type)
                .putExtra(Constants.KEY_ID, id)
            )
        }
    }

    override fun initData() {
        super.initData()
        // Missing extras are sent as empty strings instead of null; the request is made on every
        // initData call.
        YunFanHelper.getPartyScoreDetail(mType ?: "", mId ?: "") {
            renderView(it)
        }
    }

    override fun initWidgets() {
        setTitleBarText("积分详情")
    }

    override fun onWidgetsClick(v: View) {

    }

    private fun renderView(detail: YScoreDetailBean) {
        mBinding.rvImage.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvImage.addItemDecoration(GridItemDecoration(3, 12.dp, false))
        val adapter = GridImageAdapter()
        mBinding.rvImage.adapter = adapter
        // Image paths come as a single comma-separated string
        val fullpath = detail.fullpath
        // A null fullpath leaves the grid empty, while "a.jpg,b.jpg" yields two items; an empty
        // string splits into one empty item.
        fullpath?.let {
            adapter.setList(it.split(",").toList())
        }
        val linearLayout = mBinding.llContainer
        linearLayout.addView(createItemView("积分单位", detail.dwmc))
        linearLayout.addView(createItemView("积分类别", detail.jflb))
        linearLayout.addView(createItemView("积分项目", detail.mc))
        // fz is not a string, so it is shown through toString.
        linearLayout.addView(createItemView("积分分值", detail.fz.toString()))
        linearLayout.addView(createItemView("备注", detail.bz))
        linearLayout.addView(createItemView("审核标准", detail.shbz))
        linearLayout.addView(createItemView("审核意见", ""))
        linearLayout.addView(createItemView("审核结果", detail.zt))
    }

    /**
     * Builds a new row for each call, so the container gets one view per label; value may be null.
     */
    private fun createItemView(label: String, value: String?): CommonRowView2 {
        val itemView = CommonRowView2(this)
        itemView.setValue(label, value)
        return itemView
    }

    override fun setListener() {

    }


}
