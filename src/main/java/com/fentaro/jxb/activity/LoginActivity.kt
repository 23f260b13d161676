/*
 * Runs the login screen, drawn under the status bar, full screen and without a title bar.
 * `initWidgets` appends a coloured version suffix to the title text. The login button checks that
 * both fields are filled, finishes the other activities `ActivityMgr` lists, and then passes the
 * account and password to `CurrentUserHelper.login`. In builds whose environment is not PROD, a
 * long press on the title opens `TestActivity`.
 */
package com.fentaro.jxb.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.http.UrlManager
import com.fentaro.jxb.BuildConfig
import com.fentaro.jxb.R
import com.fentaro.jxb.databinding.ActivityLoginBinding
import com.fentaro.jxb.util.CurrentUserHelper
import pers.victor.ext.ActivityMgr
import pers.victor.ext.toast

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    override fun invasionStatusBar() = true

    override fun allowFullScreen() = true

    override fun useTitleBar() = false

    override fun initWidgets() {
        // Starts from the title's current text and appends the suffix in the primary colour;
        // `create` writes the result back to `tvTitle`.
        SpanUtils.with(mBinding.tvTitle).append(mBinding.tvTitle.text)
            .append("2.0版")
            .setForegroundColor(ColorUtils.getColor(R.color.colorPrimary))
            .create()
    }

    override fun setListener() {
        // Registers these three views so their taps reach `onWidgetsClick`.
        click(mBinding.tvLogin, mBinding.ivCleanPassword,mBinding.tvForgetPassword)
        // The test entry is wired only when `BuildConfig.ENV` differs from `UrlManager.PROD`.
        if (BuildConfig.ENV != UrlManager.PROD) {
            mBinding.tvTitle.setOnLongClickListener {
                startActivity(Intent(this, TestActivity::class.java))
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }
    }

    override fun onWidgetsClick(v: View) {
        when (v.id) {
            mBinding.tvLogin.id -> {
                // Only empty input is rejected, so an account or password of spaces passes.
                if (mBinding.etAccount.text.isEmpty()) {
                    toast("请输入账号")
                    return
                }
                if (mBinding.etPassword.text.isEmpty()) {
                    toast("请输入密码")
                    return
                }
                // Every activity `ActivityMgr` reports, other than a `LoginActivity`, is finished
                // before login starts.
                ActivityMgr.activities().forEach {
                    if (it !is LoginActivity) {
                        it.finish()
                    }
                }
                // The string templates turn each `Editable` into a plain `String` before it is
                // passed on.
                CurrentUserHelper.login(this, "${mBinding.etAccount.text}", "${mBinding.etPassword.text}")
            }
            mBinding.ivCleanPassword.id -> {
                mBinding.etPassword.setText("")
            }
            mBinding.tvForgetPassword.id -> {
                startActivity(Intent(this, PasswordResetActivity::class.java))
            }
        }
    }


}
