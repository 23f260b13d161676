/*
 * Holds the demo's OpenIM session setup. setBaseIp builds three server endpoints from one host and
 * stores them in shared preferences. login saves the user ID and token as a cached
 * LoginCertificate, loads that certificate back into BaseApp, and passes its fields to the SDK
 * login. logout removes the cached and in-memory certificate only after the SDK reports success,
 * and both SDK results are only logged.
 */
package io.openim.android.demo.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import io.openim.android.ouicore.base.BaseApp
import io.openim.android.ouicore.entity.LoginCertificate
import io.openim.android.ouicore.im.IMUtil
import io.openim.android.ouicore.utils.L
import io.openim.android.ouicore.utils.SharedPreferencesUtil
import io.openim.android.sdk.OpenIMClient
import io.openim.android.sdk.listener.OnBase

object ImHelper {

    fun setBaseIp(context: Context, ip: String) {
        SharedPreferencesUtil.get(context)
            .setCache("IM_API_URL", "http://$ip:10002")
        SharedPreferencesUtil.get(context)
            .setCache("APP_AUTH_URL", "http://$ip:10008")

        SharedPreferencesUtil.get(context)
            .setCache("IM_WS_URL", "ws://$ip:10001")
    }

    /**
     * The certificate is written to cache here, and login reads it back from that cache instead of
     * using this object.
     */
    fun setImIdToken(id: String, token: String) {
        LoginCertificate().apply {
            userID = id
            imToken = token
        }.cache(BaseApp.inst())
    }

    fun isLogin() = IMUtil.isLogged("")

    fun login(id: String, token: String) {
        L.d("login")
        setImIdToken(id, token)
        // BaseApp therefore holds whatever the cache returns, and the SDK call below takes its
        // user ID and token from it.
        BaseApp.inst().loginCertificate = LoginCertificate.getCache(BaseApp.inst())
        // An empty user ID returns before any SDK call, so an empty id never reaches the login
        // request.
        if (TextUtils.isEmpty(BaseApp.inst().loginCertificate.userID)) return
        OpenIMClient.getInstance()
            .login(object : OnBase<String?> {
                // A failed login is only logged; the certificate stays cached and in BaseApp.
                override fun onError(code: Int, error: String) {
                    Log.d("login", "login error")
                }

                override fun onSuccess(data: String?) {
                    Log.d("login", "login success${data}")
                }
            }, BaseApp.inst().loginCertificate.userID, BaseApp.inst().loginCertificate.imToken)
    }

    fun logout() {
        OpenIMClient.getInstance().logout(object : OnBase<String?> {
            override fun onError(code: Int, error: String) {
                Log.d("logout", "logout error")
            }

            // Clearing happens only here, so after a logout error the certificate is still cached
            // and in memory.
            override fun onSuccess(data: String?) {
                LoginCertificate.clear()
                BaseApp.inst().loginCertificate = null
            }
        })
    }


}
