/*
 * Shows one wish handed in as an intent extra and lets the user approve or ignore it while its
 * state is "0". Approving opens WishAgreeActivity through a result launcher. Ignoring asks for
 * confirmation and then sends the wish id to the ignore endpoint. Both paths end the same way: the
 * buttons are hidden, the status row is rewritten and RESULT_OK is set so the opener can refresh.
 */
package com.fentaro.jxb.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.jxb.databinding.ActivityWishDetailBinding
import com.fentaro.jxb.entity.WishBean
import com.fentaro.jxb.util.Constants

class WishDetailActivity : BaseActivity<ActivityWishDetailBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, data: WishBean) {
            context.startActivity(
                Intent(context, WishDetailActivity::class.java)
                    .putExtra(Constants.KEY_DATA, data)
            )
        }
    }

    /**
     * Lazy, so the extra is read on first use. The cast throws if KEY_DATA is missing or not a
     * WishBean, so launches should go through start or supply that extra.
     */
    private val mWish by lazy { intent.getSerializableExtra(Constants.KEY_DATA) as WishBean }
    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires. Only RESULT_OK changes the screen; a cancelled approval leaves it untouched.
     */
    private val mRefreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            hideButtonContainer()
            mBinding.crvStatus.setValue("已通过")
            // Passes the outcome on, so whoever opened this screen also receives RESULT_OK when it
            // closes.
            setResult(RESULT_OK)
        }
    }

    override fun initWidgets() {
        setTitleBarText("心愿详情")
        renderView(mWish)
    }

    private fun renderView(wishBean: WishBean) {
        mBinding.apply {
            crvName.setValue(wishBean.userName)
            crvTelephone.setValue(wishBean.userPhone)
            crvContent.setValue(wishBean.content)
            // Hides the image row when picture is null or empty. The next line only hands over
            // URLs when picture is non-null.
            llImageContainer.isVisible = !wishBean.picture.isNullOrEmpty()
            wishBean.picture?.let { imageContainerView.setImageUrls(it) }
            crvTime.setValue(wishBean.reportTime)
            crvStatus.setValue(wishBean.state_dictText)
            // Action buttons appear only for state "0". Any other value, including null, hides
            // them.
            clButtonContainer.isVisible = wishBean.state == "0"
        }
    }

    override fun setListener() {
        mBinding.apply {
            click(tvBtnAgree, tvBtnIgnore)
        }
    }

    override fun onWidgetsClick(v: View) {
        if (v == mBinding.tvBtnAgree) {
            mRefreshLauncher.launch(
                Intent(this, WishAgreeActivity::class.java)
                    .putExtra(Constants.KEY_DATA, mWish)
            )
        } else if (v == mBinding.tvBtnIgnore) {
            // The request is only sent from the positive button. Cancelling just closes the
            // dialog.
            AlertDialog.Builder(this)
                .setMessage("确定忽略该心愿吗？")
                .setPositiveButton("确定") { _, _ -> ignore(mWish.id) }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    private fun ignore(id: String) {
        showLoadingDialog()
        http {
            url = UrlManager.POST_WISH_IGNORE
            httpType = HttpType.GET
            querys = hashMapOf("id" to id)
            // Mirrors the approval callback above, so both outcomes leave the screen in the same
            // shape apart from the status text.
            success {
                dismissLoadingDialog()
                hideButtonContainer()
                mBinding.crvStatus.setValue("已忽略")
                setResult(RESULT_OK)
            }
            // On failure only the loading dialog closes. The buttons stay visible, so the user can
            // try again.
            fail { dismissLoadingDialog() }
        }
    }

    private fun hideButtonContainer() {
        mBinding.clButtonContainer.isGone = true
    }
}
