/*
 * Starts the app: common setup and the IM server address are applied before ImApplication.onCreate
 * runs. Then, in the main process only, crash reporting, map-service privacy flags, IM login and
 * push are initialised.
 */
package com.fentaro.jxb

import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.Common
import com.fentaro.common.http.UrlManager
import com.fentaro.common.utils.log
import com.fentaro.jxb.util.CasImHelper
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.JPushUtil
import com.tencent.bugly.crashreport.CrashReport
import io.openim.android.demo.ImApplication
import io.openim.android.demo.utils.ImHelper

class App : ImApplication() {
    override fun onCreate() {
        Common.with(this)
        //OpenIM地址配置
        ImHelper.setBaseIp(this, UrlManager.BASE_IM_IP)
        super.onCreate()
        // Other processes stop here and skip all further setup.
        if (!isMainProcess()){
            return
        }
        log("appOnCreate")
        initCrashReport()
        // Marks the privacy notice as shown and agreed for the map services SDK.
        ServiceSettings.updatePrivacyShow(this,true,true)
        ServiceSettings.updatePrivacyAgree(this,true)
        checkLoginIm()
        JPushUtil.init(this)
    }

    private fun initCrashReport(){
        // Any exception, including from the user info lookups, is only printed, so startup
        // continues.
        try {
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true)
            CrashReport.setIsDevelopmentDevice(this, false)
            CrashReport.setDeviceId(this,DeviceUtils.getUniqueDeviceId())
            CrashReport.setDeviceModel(this,DeviceUtils.getModel())
            CrashReport.setUserId(this, CurrentUserHelper.getId())
            CrashReport.putUserData(this,"userName", CurrentUserHelper.getUserInfo().username)
            CrashReport.putUserData(this,"phone",CurrentUserHelper.getUserInfo().phone)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 检查IM登录
     */
    private fun checkLoginIm(){
        // Logs into IM only when a stored user id is non-empty and no session is active.
        if (ObjectUtils.isNotEmpty(CurrentUserHelper.getUserInfo().id)){
            if (!CasImHelper.isLogin()){
                CasImHelper.loginIm()
            }
        }
    }
}
