/*
 * Reads the int ENV static field of com.fentaro.jxb.BuildConfig by reflection, once, when the lazy
 * singleton is first accessed, and logs it.
 */
package com.fentaro.common.utils

class AppBuildConfig {

    val env: Int

    companion object {
        val instance: AppBuildConfig by lazy {
            AppBuildConfig()
        }
    }

    init {
        val configClazz = Class.forName("com.fentaro.jxb.BuildConfig")
        val field = configClazz.getDeclaredField("ENV")
        env = field.get(configClazz) as Int
        log("AppBuildConfig:${env}")
    }
}
