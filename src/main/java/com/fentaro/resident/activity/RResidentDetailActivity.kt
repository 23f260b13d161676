/*
 * Shows one resident's details. The community id and resident id from the launching intent are
 * formatted into the detail request URL. The response is parsed with Gson into a wrapped
 * RResidentBean, and renderView copies its fields into the bound text views. The request starts
 * from initData. A failed request only shows the error message as a toast and leaves the views as
 * laid out. Callers should launch the screen through start so both extras are present.
 */
package com.fentaro.resident.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fentaro.common.base.BaseActivity
import com.fentaro.resident.bean.RBaseResponseEntity
import com.fentaro.resident.bean.RResidentBean
import com.fentaro.resident.databinding.ActivityRresidentDetailBinding
import com.fentaro.resident.util.rPost
import com.fentaro.resident.util.RUrlManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast

/***************************************
 * 居民详情
 *
 ****************************************/
class RResidentDetailActivity : BaseActivity<ActivityRresidentDetailBinding>() {
    /**
     * Read from the intent on first access, which happens when getData builds the URL; it is null
     * if the extra was not supplied.
     */
    private val mCommunityId by lazy {
        intent.getStringExtra("communityId")
    }
    private val mId by lazy {
        intent.getStringExtra("id")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, communityId: String, id: String) {
            context.startActivity(
                Intent(context, RResidentDetailActivity::class.java)
                    .putExtra("communityId", communityId)
                    .putExtra("id", id)
            )
        }
    }

    override fun initData() {
        super.initData()
        getData()
    }

    override fun initWidgets() {
        setTitleBarText("居民详情")
    }

    private fun getData() {
        rPost {
            // Arguments fill RESIDENT_DETAIL's placeholders in this order: community id, then
            // resident id.
            url = RUrlManager.RESIDENT_DETAIL.format(mCommunityId, mId)
            success {
                // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson
                // builds RResidentBean inside the wrapper; only its data field is kept.
                val resident =
                    Gson().fromJson<RBaseResponseEntity<RResidentBean>>(
                        it, object : TypeToken<RBaseResponseEntity<RResidentBean>>() {}.type
                    ).data
                // A successful response without data leaves every view unchanged.
                if (resident != null) {
                    renderView(resident)
                }
            }

            fail {
                toast(it.errorMessage)
            }
        }
    }


    override fun setListener() {
    }


    internal fun renderView(resident: RResidentBean) {
        mBinding.tvName.text = resident.name ?: "--"
        mBinding.tvTelephone.text = resident.telephone ?: "--"
        mBinding.tvCredentialsNumber.text = resident.credentialsNumber ?: "--"
        // Each house contributes its standardAddress, joined with commas, so two houses give
        // "A,B". A null house list shows "--", while an empty list shows an empty string.
        mBinding.tvHouseNumber.text =
            resident.houses?.joinToString(",") { "${it.standardAddress}" } ?: "--"
        // Relations are joined in the same house order as the addresses above, so the nth entry of
        // each line refers to the same house.
        mBinding.tvOwnerRelation.text =
            resident.houses?.map { it.getOwnerRelationStr() }?.joinToString(",") ?: "--"
        mBinding.tvLiveType.text = resident.houseStatusStr
        mBinding.tvLiveWay.text =
            resident.houses?.map { it.getLiveWayStr() }?.joinToString(",") ?: "--"
        mBinding.tvRegisterType.text = resident.residentTypeStr
        mBinding.tvAttentionType.text = resident.attentionTypeStr
        mBinding.tvCompany.text = resident.address ?: "--"
        mBinding.tvEducation.text = resident.educationStr
        mBinding.tvRegisterAddress.text = resident.registerAddress ?: "--"
        mBinding.tvRemark.text = resident.remark ?: "--"
    }

    fun TextView.text(text: String?) {
        if (text.isNullOrEmpty()) {
            this.text = "--"
        } else {
            this.text = text
        }
    }

    override fun onWidgetsClick(v: View) {
    }

}
