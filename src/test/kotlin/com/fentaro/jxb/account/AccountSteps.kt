package com.fentaro.jxb.account

import android.Manifest
import android.app.Activity
import android.view.View
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.UserHistoryDataHelper
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pers.victor.ext.ActivityMgr

/** Steps shared by the account tests. */
object AccountSteps {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The app's singletons (token and user cache, account history, tracked activities and their
     * EventBus registrations) outlive a test in the same sandbox; a real start begins without them.
     */
    fun freshStart() {
        ActivityMgr.activities().forEach {
            if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it)
            ActivityMgr.remove(it)
        }
        CurrentUserHelper.clearUserInfo()
        UserHistoryDataHelper.getUserHistoryList().forEach { UserHistoryDataHelper.delete(it) }
    }

    /** The user allows every permission MainActivity asks for. */
    fun grantPermissions() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

    /** Class names of the activities started since the last call, oldest first. */
    fun started(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }
        .map { it.component!!.className }.toList()

    fun screen(activity: Activity): View = activity.window.decorView

    /** A user's tap: BaseActivity drops a click within 300 ms of the last one, so a moment passes first. */
    fun tap(view: View) {
        Thread.sleep(310) // the debounce reads the wall clock
        view.performClick()
    }
}
