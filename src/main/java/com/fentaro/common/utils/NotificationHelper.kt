/*
 * Keeps no state, so each call checks again and shows the prompt for as long as notifications stay
 * off. The only effect is the dialog and, on confirm, the system settings page.
 */
package com.fentaro.common.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationHelper {

    /**
     * When the app's notifications are off, asks the user to turn them on in the system settings.
     */
    fun checkShowNotificationEnabledDialog(activity: Activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) return
        // The dialog is attached to the given activity. ACTION_APP_NOTIFICATION_SETTINGS together
        // with EXTRA_APP_PACKAGE opens this package's own page, and the cancel button only
        // dismisses the dialog.
        AlertDialog.Builder(activity)
            .setTitle("通知未开启")
            .setMessage("开启通知后才能及时收到事件提醒，是否前往设置？")
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
            .show()
    }
}
