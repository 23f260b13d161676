/*
 * Stores the Application in a singleton and sets up shared libraries. with() saves the context,
 * hands it to Ext and registers a pretty-print Logger adapter tagged "Common".
 */
package com.fentaro.common

import android.annotation.SuppressLint
import android.app.Application
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import pers.victor.ext.Ext

object Common {

    @SuppressLint("StaticFieldLeak")
    lateinit var context: Application

    fun with(app: Application) {
        context = app
        Ext.with(app)
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)  // 显示线程信息
            .methodCount(0)// 决定打印多少行（每一行代表一个方法）
            .methodOffset(7)// 隐藏内部方法调用到偏移量
            .tag("Common")   // 每个打印的全局标记
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }
}
