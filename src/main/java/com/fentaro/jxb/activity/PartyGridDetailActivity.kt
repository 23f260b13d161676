/*
 * Displays one party organisation's details, taken from a PartyOrgBean passed in the launching
 * intent. start stores the bean as a Parcelable extra under Constants.KEY_DATA, and mOrgBean reads
 * it back lazily. initWidgets sets the title and calls renderView, which copies each field into
 * its row view. The QR code image is loaded from the bean's twoDimensionalCode value.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.utils.url
import com.fentaro.jxb.databinding.ActivityPartyGridDetailBinding
import com.fentaro.jxb.entity.PartyOrgBean
import com.fentaro.jxb.util.Constants
import kotlin.jvm.JvmStatic

/**
 * 党组织详情
 */
class PartyGridDetailActivity : BaseActivity<ActivityPartyGridDetailBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, partyOrgBean: PartyOrgBean) {
            context.startActivity(
                Intent(context, PartyGridDetailActivity::class.java).putExtra(
                    Constants.KEY_DATA,
                    partyOrgBean
                )
            )
        }
    }

    /**
     * The non-null cast requires the activity to be started through start; without the extra, the
     * first access to mOrgBean throws.
     */
    private val mOrgBean: PartyOrgBean by lazy { intent.getParcelableExtra<Parcelable>(Constants.KEY_DATA) as PartyOrgBean }

    override fun initWidgets() {
        setTitleBarText("党组织详情")
        renderView(mOrgBean)
    }

    /**
     * Values go straight to setValue with no formatting, so each row shows whatever text the bean
     * holds.
     */
    private fun renderView(orgBean: PartyOrgBean) {
        mBinding.run {
            crvType.setValue(orgBean.orgType_dictText)
            crvName.setValue(orgBean.orgName)
            crvStreet.setValue(orgBean.street_dictText)
            crvSecretary.setValue(orgBean.secretary)
            crvFamilyCount.setValue(orgBean.householdNumber)
            crvPartyMemberCount.setValue(orgBean.partyMember)
            crvPhone.setValue(orgBean.telephone)
            ivQrCode.url(orgBean.twoDimensionalCode)
            crvDesc.setValue(orgBean.introduction)
            crvHonor.setValue(orgBean.honor)
        }
    }


    override fun onWidgetsClick(v: View) {
    }

    override fun setListener() {
    }
}
