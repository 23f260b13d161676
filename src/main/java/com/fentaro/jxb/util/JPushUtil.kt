/*
 * Sets up JPush and manages the push alias, which is the user id joined to UrlManager.envStr with
 * "_". For example, user "42" in env "test" gets "42_test". Both alias calls use sequence 1.
 */
package com.fentaro.jxb.util

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.fentaro.common.Common
import com.fentaro.common.http.UrlManager

object JPushUtil {

    fun init(context : Context) {
        // Collection consent and auto wakeup are enabled before JPushInterface.init runs.
        JCollectionAuth.setAuth(context, true)
        JCollectionAuth.enableAutoWakeup(context, true)
        JPushInterface.setDebugMode(false)
        JPushInterface.init(context)
    }

    fun setAlias(userId : String){
        val alias = userId + "_" + UrlManager.envStr
        JPushInterface.setAlias(Common.context, 1 , alias)
    }

    fun deleteAlias(){
        JPushInterface.deleteAlias(Common.context , 1)
    }
}
