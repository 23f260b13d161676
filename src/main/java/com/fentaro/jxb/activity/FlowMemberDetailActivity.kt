/*
 * Shows a read-only detail screen for one flow member handed over through the launching intent.
 * The companion `start` puts the bean into the intent under `Constants.KEY_DATA`, and the lazily
 * read `mMemberBean` casts it back on first use. `initWidgets` then renders it by clearing the
 * container and adding one `CommonRowView2` label/value row per field, in a fixed order.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.view.CommonRowView2
import com.fentaro.jxb.databinding.ActivityFlowMemberDetailBinding
import com.fentaro.jxb.entity.FlowMemberBean
import com.fentaro.jxb.util.Constants

class FlowMemberDetailActivity : BaseActivity<ActivityFlowMemberDetailBinding>() {

    /**
     * The cast is non-nullable, so a missing extra or one of another type throws when
     * `initWidgets` first reads it; open this screen through `start`.
     */
    private val mMemberBean by lazy { intent.getSerializableExtra(Constants.KEY_DATA) as FlowMemberBean }

    override fun initWidgets() {
        setTitleBarText("人员详情")
        renderView(mMemberBean)
    }

    override fun onWidgetsClick(v: View) {

    }

    override fun setListener() {

    }

    private fun renderView(memberBean: FlowMemberBean) {
        // Clearing first keeps rows from doubling if `renderView` runs again on the same
        // container.
        mBinding.llContainer.removeAllViews()
        addItemView("流动人员类别", memberBean.category_dictText)
        addItemView("姓名", memberBean.name)
        addItemView("性别", memberBean.sex_dictText)
        addItemView("出生年月", memberBean.birthday)
        addItemView("手机号码", memberBean.phone)
        addItemView("党员组织关系所属省、市、县、镇街道", memberBean.relationship)
        addItemView("现长期居住地所属镇街", memberBean.street_dictText)
        addItemView("现长期居住地所属镇街新村 (社区)", memberBean.community_dictText)
        addItemView("现工作单位", memberBean.unit)
        addItemView("工作单位是否建立党组织", memberBean.unitRelationship_dictText)
        addItemView("工作单位所属镇街", memberBean.unitStreet)
    }

    /**
     * A null value is passed on unchanged, and no fallback text is chosen here.
     */
    private fun addItemView(label: String, value: String?) {
        val view = CommonRowView2(this)
        view.setValue(label, value)
        mBinding.llContainer.addView(view)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, flowMember: FlowMemberBean) = context.startActivity(Intent(context, FlowMemberDetailActivity::class.java)
            .putExtra(Constants.KEY_DATA, flowMember))

    }

}
