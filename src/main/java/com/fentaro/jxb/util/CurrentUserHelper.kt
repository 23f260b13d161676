/*
 * Holds the logged-in user in preferences plus an in-memory cache, and drives login, refresh,
 * department switch and logout against the server. login stores the token and user, resets the
 * identity and records the account in history. It then waits for PermissionHelper.loadPermission
 * before setting the push alias, handling IM and opening MainActivity. The refresh and department
 * calls show no loading dialog and report failures by toast. logout and clearUserInfo remove the
 * stored login state.
 */
package com.fentaro.jxb.util

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.Common
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.toJson
import com.fentaro.jxb.activity.LoginActivity
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.entity.LoginResultBean
import com.fentaro.jxb.entity.UserHistoryBean
import com.fentaro.jxb.entity.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.openim.android.demo.utils.ImHelper
import pers.victor.ext.ActivityMgr
import pers.victor.ext.spGetString
import pers.victor.ext.spSetString
import pers.victor.ext.toast

/**
 * 当前登录用户：登录、登出、token、用户信息、身份、网格业务编码、切换部门
 */
object CurrentUserHelper {

    /**
     * Preference keys. The userInfo setter writes three of them together, and clearUserInfo blanks
     * all five.
     */
    private const val KEY_USER_INFO = "userInfo"
    private const val KEY_IDENTITY_TYPE = "identityType"
    private const val KEY_GRID_BUSINESS_CODE = "gridBusinessCode"
    // Read by CasHeaderInterceptor (x-work-no) and WaterMarkHelper (watermark text).
    private const val KEY_WORK_NO = "workNo"
    private const val KEY_REAL_NAME = "realName"

    /**
     * Filled lazily from preferences by the userInfo getter and reset to null by clearUserInfo.
     */
    private var mUserInfo: UserInfo? = null

    /**
     * 当前用户，写入时同时保存到本地；未登录时为空用户（id 为 ""）
     */
    var userInfo: UserInfo
        @JvmName("currentUserInfo") get() {
            // An empty stored value leaves the cache null, so until login every read checks
            // preferences again and returns a new copy of EMPTY_USER.
            if (mUserInfo == null) {
                val json = spGetString(KEY_USER_INFO)
                mUserInfo = if (ObjectUtils.isEmpty(json)) null else Gson().fromJson(json, UserInfo::class.java)
            }
            return mUserInfo ?: UserInfo.EMPTY_USER.copy()
        }
        set(value) {
            mUserInfo = value
            // workNo and realName are stored separately as plain strings, with null written as an
            // empty value.
            spSetString(KEY_USER_INFO, value.toJson())
            spSetString(KEY_WORK_NO, value.workNo ?: "")
            spSetString(KEY_REAL_NAME, value.realname ?: "")
        }

    val id: String
        @JvmName("currentUserId") get() = userInfo.id

    /**
     * 用户身份（layouts/Group_SJ、ZJ、SZ、SQ、WG），由权限菜单得出；未设置时为 ""
     */
    val identityType: String
        /**
         * Read straight from preferences on every access, without caching.
         */
        @JvmName("currentIdentityType") get() = spGetString(KEY_IDENTITY_TYPE)

    /**
     * 当前部门的业务编码
     */
    var gridBusinessCode: String?
        get() = spGetString(KEY_GRID_BUSINESS_CODE).ifEmpty { null }
        set(value) {
            // null is stored as an empty value and the getter maps empty back to null, so the two
            // cannot be told apart.
            spSetString(KEY_GRID_BUSINESS_CODE, value ?: "")
        }

    fun getToken(): String? = SpManager.token

    fun getId(): String = id

    fun getUserInfo(): UserInfo = userInfo

    fun getIdentityType(): String = identityType

    fun setIdentityType(identityType: String) {
        spSetString(KEY_IDENTITY_TYPE, identityType)
    }

    /**
     * 账号密码登录：保存 token 和用户信息，记入账号历史，加载权限（得出身份）后进入首页
     */
    fun login(activity: BaseActivity<*>, username: String, password: String) {
        // Captured before the request so the IM step can tell whether a different account is
        // logging in.
        val previousId = id
        activity.showLoadingDialog()
        activity.http {
            url = UrlManager.LOGIN
            body = hashMapOf("username" to username, "password" to password)
            success {
                val response = Gson().fromJson<BaseResponseEntity<LoginResultBean>>(
                    it, object : TypeToken<BaseResponseEntity<LoginResultBean>>() {}.type
                )
                val result = response.result
                // A response without a result counts as a failed login: the server message is
                // shown and nothing is stored.
                if (result == null) {
                    activity.dismissLoadingDialog()
                    toast(response.message)
                    return@success
                }
                // The token and user are stored before the permission load begins.
                SpManager.token = result.token
                saveUserInfo(result)
                // The new account's identity comes only from its own permissions.
                setIdentityType("")
                UserHistoryDataHelper.add(
                    UserHistoryBean(result.userInfo.id, username, password, result.userInfo.avatar, result.userInfo.orgCodeTxt)
                )
                // The rest of login runs only inside this callback, which ends by finishing the
                // login screen.
                PermissionHelper.loadPermission {
                    activity.dismissLoadingDialog()
                    JPushUtil.setAlias(result.userInfo.id)
                    // If the same user is already in IM, neither branch runs and the session is
                    // kept. If a different user is in IM, that session is logged out and the new
                    // user logged in. If nobody is in IM, the user is only logged in.
                    if (CasImHelper.isLogin() && previousId != result.userInfo.id) {
                        ImHelper.logout()
                    }
                    if (!CasImHelper.isLogin() || previousId != result.userInfo.id) {
                        CasImHelper.loginIm()
                    }
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
            // On a network or server failure the dialog closes and the error is toasted, and no
            // stored state changes.
            fail {
                activity.dismissLoadingDialog()
                toast(it.errorMessage)
            }
        }
    }

    /**
     * 从服务端刷新当前用户信息，回调中带可切换的部门列表
     */
    fun getUserInfo(callback: (LoginResultBean) -> Unit) {
        http {
            url = UrlManager.GET_USER_INFO
            httpType = HttpType.GET
            success {
                val response = Gson().fromJson<BaseResponseEntity<LoginResultBean>>(
                    it, object : TypeToken<BaseResponseEntity<LoginResultBean>>() {}.type
                )
                // A null result is dropped: the callback is not invoked and stored data stays as
                // it was.
                response.result?.let { result ->
                    saveUserInfo(result)
                    callback(result)
                }
            }
            fail {
                toast(it.errorMessage)
            }
        }
    }

    /**
     * 切换当前部门
     */
    fun selectDepart(orgCode: String, onSuccess: () -> Unit) {
        http {
            url = UrlManager.SELECT_DEPART
            httpType = HttpType.PUT
            // The username comes from the cache, and this call does not change gridBusinessCode;
            // only saveUserInfo updates it.
            body = hashMapOf("username" to userInfo.username, "orgCode" to orgCode)
            success {
                onSuccess()
            }
            fail {
                toast(it.errorMessage)
            }
        }
    }

    /**
     * 退出登录：清除本地登录信息、推送别名和 IM 登录，回到登录页
     */
    fun logout() {
        // Order: push alias, IM session, local data, then navigation.
        JPushUtil.deleteAlias()
        if (CasImHelper.isLogin()) {
            ImHelper.logout()
        }
        clearUserInfo()
        // The current activity is preferred. The application context needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        val context = ActivityMgr.current() ?: Common.context
        context.startActivity(Intent(context, LoginActivity::class.java).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        // Finishes every tracked activity except LoginActivity instances, so only the login screen
        // remains.
        ActivityMgr.activities().forEach { if (it !is LoginActivity) it.finish() }
    }

    /**
     * 清除本地保存的登录信息（账号历史保留）
     */
    fun clearUserInfo() {
        SpManager.token = ""
        mUserInfo = null
        spSetString(KEY_USER_INFO, "")
        spSetString(KEY_WORK_NO, "")
        spSetString(KEY_REAL_NAME, "")
        setIdentityType("")
        // Goes through the property setter, so it is stored as an empty value.
        gridBusinessCode = null
    }

    /**
     * The userInfo setter also writes workNo and realName. For example, with orgCode A and departs
     * [A to code1, B to code2], gridBusinessCode becomes code1; if no depart matches, the stored
     * code is left unchanged.
     */
    private fun saveUserInfo(result: LoginResultBean) {
        userInfo = result.userInfo
        // The current depart's business code; without departs the stored one is kept.
        result.departs?.find { it.orgCode == result.userInfo.orgCode }?.let {
            gridBusinessCode = it.businessCode
        }
    }
}
