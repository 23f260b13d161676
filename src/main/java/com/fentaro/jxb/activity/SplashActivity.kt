package com.fentaro.jxb.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseActivity
import com.fentaro.jxb.databinding.ActivitySplashBinding
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.PermissionHelper

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun useTitleBar(): Boolean = false
    override fun invasionStatusBar(): Boolean = true
    override fun allowFullScreen(): Boolean = true
    override fun setListener() {}
    override fun onWidgetsClick(v: View) {}

    override fun initWidgets() {
        // With a stored token, permissions and user info start loading during the splash delay.
        if (ObjectUtils.isNotEmpty(CurrentUserHelper.getToken())) {
            PermissionHelper.loadPermission()
            CurrentUserHelper.getUserInfo()
        }

        // The token is read again after 2000 ms to pick login or main; finish keeps the splash off
        // the back stack. Nothing is started once the splash has been left or destroyed.
        window.decorView.postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            val token = CurrentUserHelper.getToken()
            if (token.isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }, 2000)
    }
}
