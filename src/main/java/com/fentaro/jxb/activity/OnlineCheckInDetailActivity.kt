/*
 * Shows one online check-in record passed in through the intent and lets the user cancel it. The
 * record is read from the intent extra stored under Constants.KEY_DATA the first time initWidgets
 * touches it. The cancel button sends a DELETE request with the record's id. On success the screen
 * hands RESULT_OK back to the caller and closes; on failure it stays open.
 */
package com.fentaro.jxb.activity

import android.view.View
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.jxb.databinding.ActivityOnlineCheckInDetailBinding
import com.fentaro.jxb.entity.OnlineCheckInBean
import com.fentaro.jxb.util.Constants
import pers.victor.ext.toast

/**
 * 线上报到点详情
 */
class OnlineCheckInDetailActivity : BaseActivity<ActivityOnlineCheckInDetailBinding>() {

    /**
     * Callers must put an OnlineCheckInBean under Constants.KEY_DATA, because the non-null cast
     * throws on first access if the extra is missing or of another type.
     */
    private val mCheckInBean: OnlineCheckInBean
            by lazy { intent.getSerializableExtra(Constants.KEY_DATA) as OnlineCheckInBean }

    override fun initWidgets() {
        setTitleBarText("报到详情")

        mBinding.run {
            crvPerson.setValue(mCheckInBean.userName)
            crvTelephone.setValue(mCheckInBean.telephone)
            crvUnit.setValue(mCheckInBean.unit_dictText)
            // The way text falls back to an empty string when null and is shown together with the
            // community text in a single row.
            crvCommunity.setValue(
                mCheckInBean.way_dictText ?: "",
                mCheckInBean.community_dictText
            )
            crvArea.setValue(mCheckInBean.area_dictText)
            crvTime.setValue(mCheckInBean.registerTime)
            crvAddress.setValue(mCheckInBean.address)
        }
    }

    override fun setListener() {
        click(mBinding.tvBtnCancel)
    }

    override fun onWidgetsClick(v: View) {
        when (v) {
            mBinding.tvBtnCancel -> cancel(mCheckInBean.id)
        }
    }

    /**
     * 取消报到
     */
    private fun cancel(id: String) {
        // The loading dialog is dismissed in both the success and the fail branch, so it never
        // stays on screen after the request ends.
        showLoadingDialog()
        http {
            url = UrlManager.DELETE_ONLINE_CHECK
            httpType = HttpType.DELETE
            querys = hashMapOf("id" to id)
            success {
                dismissLoadingDialog()
                // The result is set before finish() so the calling screen sees RESULT_OK and can
                // reload its list. The original intent goes back unchanged.
                setResult(RESULT_OK, intent)
                finish()
            }
            // On failure the server's error message is toasted and the record stays shown, so the
            // user can try again.
            fail {
                toast(it.errorMessage)
                dismissLoadingDialog()
            }
        }
    }
}
