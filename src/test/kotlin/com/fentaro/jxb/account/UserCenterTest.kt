/*
 * Covers the user centre screen. A multi-department account switches its department, and a
 * single-department account checks for updates, opens the user agreement and logs out. openCentre
 * signs in, builds the activity and waits until the name field is filled, which marks the profile
 * reply as arrived. Assertions read the screen, CurrentUserHelper and the stub server's session
 * side by side, so each change is confirmed locally and on the server. The update test raises the
 * server's apk version and restores it in a finally block, because that record is shared with
 * later tests.
 */
package com.fentaro.jxb.account

import com.fentaro.jxb.community.Screen
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.fentaro.common.http.UrlManager
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.CasWebViewActivity
import com.fentaro.jxb.activity.LoginActivity
import com.fentaro.jxb.activity.UserCenterActivity
import com.fentaro.jxb.util.CurrentUserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pers.loren.appupdate.AppUpdateManager

@RunWith(RobolectricTestRunner::class)
class UserCenterTest {
    @Before
    fun fresh() = AccountSteps.freshStart()

    /**
     * Signs in as the given account and returns the centre once its profile has loaded; later
     * reads of tv_org would otherwise see the layout's initial text.
     */
    private fun openCentre(account: String): UserCenterActivity {
        TestSupport.signIn(account)
        AccountSteps.started()
        val centre = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        assertTrue(waitFor { centre.requireViewById<TextView>(R.id.tv_name).text.isNotEmpty() })
        return centre
    }

    @Test
    fun switchingTheDepartmentReloadsPermissions() {
        val centre = openCentre("admin")
        val org = centre.requireViewById<TextView>(R.id.tv_org)
        assertEquals("临江市", org.text.toString())
        org.performClick()
        // The department list is shown in a dialog, so the option is looked up by its text in the
        // latest dialog's decor view.
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, "市城市管理局")!!.performClick()
        // The identity type changes only after the switch reply and the permission reload, so it
        // is awaited; the assertions below then read settled state.
        assertTrue(waitFor { CurrentUserHelper.getIdentityType() == "layouts/Group_SZ" })
        assertEquals("市城市管理局", org.text.toString())
        assertEquals("A01A04", CurrentUserHelper.getUserInfo().orgCode)
        assertEquals("330700CG", CurrentUserHelper.gridBusinessCode)
        // The server session for the current token carries the new org code as well, showing the
        // switch was sent and not only stored on the device.
        assertEquals("A01A04", TestSupport.server.state.sessions[CurrentUserHelper.getToken()]!!.orgCode)
        // RESULT_OK is set for the caller once the department changed.
        assertEquals(Activity.RESULT_OK, shadowOf(centre).resultCode)
    }

    @Test
    fun checkUpdateReadTheAgreementAndLogOut() {
        val centre = openCentre("dhjd")
        assertFalse("one department: nothing to switch", centre.requireViewById<View>(R.id.tv_org).hasOnClickListeners())
        AccountSteps.tap(centre.requireViewById<View>(R.id.cl_update))
        // With the server apk at its stored version, the check reports that the app is already the
        // latest.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" })
        val apk = TestSupport.server.state.data.apk!!
        // One above the 2013 restored in finally, so the next check finds a newer version on the
        // server.
        apk.versionCode = 2014
        try {
            AccountSteps.tap(centre.requireViewById<View>(R.id.cl_update))
            // The update manager is bound to the centre once an update is offered; that binding is
            // the signal that the reply was handled.
            assertTrue(waitFor { AppUpdateManager.boundActivity == centre })
            // The download link is the relative apk url prefixed with BASE_URL_WRAPPER.
            assertEquals(UrlManager.BASE_URL_WRAPPER + apk.url, AppUpdateManager.lastDownloadUrl)
            assertTrue(AppUpdateManager.lastForceUpdate)
        } finally {
            apk.versionCode = 2013
        }

        AccountSteps.tap(centre.requireViewById<View>(R.id.cl_protocol))
        // The agreement opens in CasWebViewActivity, built here from the intent the centre
        // started.
        val web = Robolectric.buildActivity(CasWebViewActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
        assertEquals(UrlManager.HTML.LOCAL_USER_PROTOCOL, shadowOf(web.requireViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The page loaded is a bundled asset, so its text is read straight from assets.
        assertTrue(web.assets.open("UserProtocol.html").reader().readText().contains("用户协议"))

        AccountSteps.tap(centre.requireViewById<View>(R.id.tv_btn_logout))
        // Logout starts only the login screen and finishes every open screen, including the web
        // view built above.
        assertEquals(listOf(LoginActivity::class.java.name), AccountSteps.started())
        assertTrue(centre.isFinishing && web.isFinishing)
        assertEquals("", CurrentUserHelper.getToken())
        assertEquals("", CurrentUserHelper.getIdentityType())
    }
}
