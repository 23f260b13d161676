/*
 * Resets the account password for a phone number in two requests: a POST asks for a verification
 * code for that number, and a PUT sends the phone, the new password and the code. Clicks go
 * through onWidgetsClick, which checks for empty fields before either call. After a code request
 * succeeds, the code button is disabled while a six-second timer shows the seconds left, and it is
 * enabled again when the timer finishes.
 */
package com.fentaro.jxb.activity

import android.os.CountDownTimer
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.jxb.databinding.ActivityPasswordResetBinding
import pers.victor.ext.toast
import pers.victor.ext.value

class PasswordResetActivity : BaseActivity<ActivityPasswordResetBinding>() {

    //倒计时
    private val mCountDownTimer: CountDownTimer by lazy {
        // 6000 ms in total with 1000 ms ticks; integer division makes 4200 ms left show as "4s".
        object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvGetCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                mBinding.tvGetCode.isEnabled = true
                mBinding.tvGetCode.text = "获取验证码"
            }
        }
    }

    override fun initWidgets() {
        setTitleBarText("修改密码")
    }

    override fun useTitleBar(): Boolean {
        return false
    }

    override fun invasionStatusBar(): Boolean {
        return true
    }

    override fun setListener() {
        click(mBinding.ivCleanPassword, mBinding.ivCleanPhone, mBinding.tvGetCode, mBinding.tvConfirm)
    }

    override fun onWidgetsClick(v: View) {
        when (v) {
            mBinding.ivCleanPassword -> mBinding.etPassword.setText("")
            mBinding.ivCleanPhone -> mBinding.etPhone.setText("")
            mBinding.tvGetCode -> {
                // takeIf gives null for an empty phone, and also returns the non-null phone, so
                // the toast after ?: runs only when the field is empty.
                mBinding.etPhone.value.takeIf { ObjectUtils.isNotEmpty(it) }?.also { getCode(it) }
                        ?: toast("请先输入手机号")
            }
            mBinding.tvConfirm -> {
                when {
                    // Fields are checked in the order phone, password, code, and only the first
                    // empty one is reported.
                    mBinding.etPhone.value.isEmpty() -> toast("请先输入手机号")
                    mBinding.etPassword.value.isEmpty() -> toast("请先输入密码")
                    mBinding.etCode.value.isEmpty() -> toast("请先输入验证码")
                    else -> resetPassword()
                }
            }
        }
    }

    private fun resetPassword() {
        showLoadingDialog()
        http {
            url = UrlManager.RESET_PASSWORD
            httpType = HttpType.PUT
            body = hashMapOf("telephone" to mBinding.etPhone.value, "password" to mBinding.etPassword.value, "code" to mBinding.etCode.value)
            success {
                dismissLoadingDialog()
                toast("密码修改成功")
                finish()
            }

            fail {
                toast(it.errorMessage)
                dismissLoadingDialog()
            }
        }
    }

    //获取验证码
    private fun getCode(phone: String) {
        showLoadingDialog()
        http {
            url = UrlManager.GET_RESET_PASSWORD_CODE
            httpType = HttpType.POST
            body = hashMapOf("mobile" to phone)
            success {
                dismissLoadingDialog()
                // The button is disabled only after the server accepts the request, so a failed
                // call leaves it usable for a retry.
                mBinding.tvGetCode.isEnabled = false
                mCountDownTimer.start()
            }

            fail {
                toast(it.errorMessage)
                dismissLoadingDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks that would write to the views after the activity is gone.
        mCountDownTimer.cancel()
    }
}
