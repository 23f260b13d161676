package io.openim.android.demo

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import io.openim.android.ouicore.base.BaseApp

/**
 * Application base of the IM module: BaseApp (IM login certificate, view-model registry) plus a
 * check for whether the code runs in the app's main process.
 */
open class ImApplication : BaseApp() {

    /** True in the process named after the package; pushes and the like run in other processes. */
    fun isMainProcess(): Boolean {
        // An unknown process name is taken as the main process.
        return (currentProcessName() ?: packageName) == packageName
    }

    private fun currentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val pid = Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
