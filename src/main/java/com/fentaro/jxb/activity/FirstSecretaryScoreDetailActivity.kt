/*
 * Shows one first-secretary score record. A type and an id come in as intent extras and are sent
 * to YunFanHelper. The callback passes the returned detail to renderView. renderView fills a
 * three-column image grid and appends one labelled row per field to a container.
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
import com.fentaro.jxb.util.YSecretaryScoreDetailBean
import com.fentaro.jxb.util.YunFanHelper
import pers.victor.ext.dp

/**
 * 第一书记积分详情
 */
class FirstSecretaryScoreDetailActivity :
    BaseActivity<ActivityPartyAssessmentScoreDetailBinding>() {

    /**
     * Either extra may be absent; initData then sends an empty string in its place.
     */
    private val mType by lazy { intent.getStringExtra(Constants.KEY_TYPE) }
    private val mId by lazy { intent.getStringExtra(Constants.KEY_ID) }

    override fun setListener() {
    }

    override fun initData() {
        // The request starts after the base class's own data setup.
        super.initData()
        YunFanHelper.getSecretaryScoreDetail(mType ?: "", mId ?: "") {
            renderView(it)
        }
    }

    override fun initWidgets() {
        setTitleBarText("积分详情")
    }

    private fun renderView(detail: YSecretaryScoreDetailBean) {
        // Three columns, matching the column count passed to the item decoration below.
        mBinding.rvImage.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvImage.addItemDecoration(GridItemDecoration(3, 12.dp, false))
        val imageAdapter = GridImageAdapter()
        mBinding.rvImage.adapter = imageAdapter
        detail.let {
            // Image paths arrive as one comma-separated string
            it.fullpath?.split(",")?.toList()?.let { list ->
                imageAdapter.setList(list)
            }
            // Rows are appended in this fixed order, so the screen shows the fields top to bottom
            // as written.
            mBinding.llContainer.addView(createItemView("积分类别", it.flmc))
            mBinding.llContainer.addView(createItemView("积分对象", it.jfrxm))
            // Unlike the other fields, szdw and jfz are converted with toString before display.
            mBinding.llContainer.addView(createItemView("单位及职务", it.szdw.toString()))
            mBinding.llContainer.addView(createItemView("所联村居", it.rzczmc))
            mBinding.llContainer.addView(createItemView("村居职务", it.cjzwmc))
            mBinding.llContainer.addView(createItemView("积分项目", it.jfxmc))
            mBinding.llContainer.addView(createItemView("积分分值", it.jfz.toString()))
            mBinding.llContainer.addView(createItemView("备注", it.bz))
            mBinding.llContainer.addView(createItemView("审核意见", it.spyj))
            mBinding.llContainer.addView(createItemView("审核结果", it.spztmc))
        }
    }

    /**
     * Builds one row with a label and a value; the value is passed to setValue as is, even when
     * null.
     */
    private fun createItemView(label: String, value: String?): CommonRowView2 {
        val itemView = CommonRowView2(this)
        itemView.setValue(label, value)
        return itemView
    }

    override fun onWidgetsClick(v: View) {
    }

    companion object {

        @JvmStatic
        fun start(context: Context, type: String?, id: String?) {
            context.startActivity(
                Intent(
                    context,
                    FirstSecretaryScoreDetailActivity::class.java
                ).putExtra(Constants.KEY_TYPE, type).putExtra(Constants.KEY_ID, id)
            )
        }
    }
}
