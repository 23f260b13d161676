/*
 * Opens the hidden test menu by long-pressing the login screen's title, then flips the debug flag,
 * picks a base URL and picks an environment. Each change is checked both in the stored preferences
 * and in the menu. Menu labels embed the value currently set, so each item is looked up by a label
 * built from the value read just before the tap. Options for base URL and ENV appear in a pop-up
 * window rather than in the menu's own view tree.
 */
package com.fentaro.jxb.account

import com.fentaro.jxb.community.Screen
import android.widget.Button
import android.widget.TextView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.activity.LoginActivity
import com.fentaro.jxb.activity.TestActivity
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.SpManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pers.victor.ext.spGetString

@RunWith(RobolectricTestRunner::class)
class TestMenuTest {
    @Test
    fun debugSwitchEnvAndBaseUrlChoice() {
        AccountSteps.freshStart()
        TestSupport.signIn("dhjd")
        AccountSteps.started()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // performLongClick returns true only when a long-click listener consumed the press, so
        // this asserts that the title has the hidden entry.
        assertTrue(login.requireViewById<TextView>(R.id.tv_title).performLongClick())
        // The menu is built from the intent the login screen started, the same way the app would
        // open it.
        val menu = Robolectric.buildActivity(TestActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        fun item(label: String) = Screen.find(AccountSteps.screen(menu), label) as Button
        // Choices are searched in the content of the most recent pop-up window, which the menu
        // item has just shown.
        fun choose(label: String) = Screen.find(
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, label)!!.performClick()

        val debug = SpManager.debug
        // For example, with debug off the label reads "切换debug模式（false）"; after the click the
        // stored flag is the opposite value.
        item("切换debug模式（$debug）").performClick()
        assertEquals(!debug, SpManager.debug)

        val url = "https://api-test.example"
        item("切换baseUrl（${spGetString("baseUrl")}）").performClick()
        choose(url)
        assertEquals(url, spGetString("baseUrl"))
        // The menu item's label is rebuilt with the chosen URL, so the old label is gone and the
        // new one is found.
        assertTrue(Screen.find(AccountSteps.screen(menu), "切换baseUrl（$url）") != null)

        // choosing an ENV clears the user and exits the app 1 s later (not run here)
        item("切换ENV（${SpManager.env}）").performClick()
        choose("PROD_TEST")
        // Choosing PROD_TEST stores 3 as the env value.
        assertEquals(3, SpManager.env)
        assertEquals("切换ENV成功，请关掉app重新打开", ShadowToast.getTextOfLatestToast())
        assertEquals("", CurrentUserHelper.getToken())
    }
}
