/*
 * Tests the main screen after sign-in. Opening main records a visit on the stub server, and the
 * nav bar switches tabs. The wg01 identity hides the home tab and starts on bills. A user without
 * an identity is signed out, and revoking the token on the server sends the user back to login.
 * Every permission is granted before each test, so main's permission requests find them already
 * allowed.
 */
package com.fentaro.jxb.account

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.LoginActivity
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.activity.UserCenterActivity
import com.fentaro.jxb.fragment.BillFragment
import com.fentaro.jxb.fragment.HomeFragment
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.UserHistoryDataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Before
    fun fresh() {
        AccountSteps.freshStart()
        AccountSteps.grantPermissions()
    }

    private fun openMain(account: String): MainActivity {
        TestSupport.signIn(account)
        // Drains the starts made by signIn, so later started() calls see only new ones.
        AccountSteps.started()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun nav(main: MainActivity) = main.requireViewById<ViewGroup>(R.id.ll_nav)

    /** The tab fragment on show. */
    private fun shown(main: MainActivity): List<Class<*>> {
        // waitFor { true } runs the main looper once, so pending fragment transactions are
        // committed before the fragments are read.
        waitFor { true }
        return main.supportFragmentManager.fragments.filter { it.id == R.id.fl_content && !it.isHidden }.map { it.javaClass }
    }

    /**
     * Sums the server's visit counts for one user. The tests compare this sum with the value taken
     * before main opens, so visits from earlier tests in the same server do not matter.
     */
    private fun visits(userId: String) =
        TestSupport.server.state.visits.toList().filter { it.userId == userId }.sumOf { it.count }

    @Test
    fun mainRecordsTheVisitAndSwitchesTabs() {
        val before = visits("1701000000000000002")
        val main = openMain("dhjd")
        assertTrue(waitFor { visits("1701000000000000002") > before })
        assertEquals(View.VISIBLE, nav(main).getChildAt(0).visibility)
        assertEquals(listOf(HomeFragment::class.java), shown(main))
        // The second nav child is the bill tab; clicking it shows BillFragment in place of
        // HomeFragment and moves the selection to it.
        nav(main).getChildAt(1).performClick()
        assertEquals(listOf(BillFragment::class.java), shown(main))
        assertTrue(nav(main).getChildAt(1).isSelected && !nav(main).getChildAt(0).isSelected)
    }

    @Test
    fun gridIdentityHasNoHomeTab() {
        val main = openMain("wg01")
        // For the grid identity the home nav item is gone, and the bill tab is shown and selected
        // from the start.
        assertEquals(View.GONE, nav(main).getChildAt(0).visibility)
        assertEquals(listOf(BillFragment::class.java), shown(main))
        assertTrue(nav(main).getChildAt(1).isSelected)
    }

    @Test
    fun aUserWithoutIdentityIsSignedOut() {
        // Logs in through the screen's fields rather than TestSupport.signIn, because signIn
        // asserts that an identity arrives, and xinren never gets one.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<EditText>(R.id.et_account).setText("xinren")
        login.requireViewById<EditText>(R.id.et_password).setText("Jxb@2024")
        login.requireViewById<View>(R.id.tv_login).performClick()
        assertTrue(waitFor { login.isFinishing })
        assertEquals(listOf(MainActivity::class.java.name), AccountSteps.started())
        // Main finds no identity, so it shows the toast, finishes, clears the user and empties the
        // account history.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(ShadowToast.showedToast("当前用户未设置身份，请联系管理员"))
        assertTrue(main.isFinishing)
        assertEquals("", CurrentUserHelper.getUserInfo().id)
        assertTrue(UserHistoryDataHelper.getUserHistoryList().isEmpty())
    }

    @Test
    fun anEndedSessionSendsTheUserBackToLogin() {
        val main = openMain("dhjd")
        // Revoking the tokens on the server makes the next request, from UserCenterActivity, fail.
        // That ends main, clears the token and user, and opens login as the last started screen.
        TestSupport.server.revokeTokens("dhjd")
        Robolectric.buildActivity(UserCenterActivity::class.java).setup()
        assertTrue(waitFor { main.isFinishing })
        assertEquals(LoginActivity::class.java.name, AccountSteps.started().last())
        assertEquals("", CurrentUserHelper.getToken())
        assertEquals("", CurrentUserHelper.getUserInfo().id)
        assertTrue(waitFor { ShadowToast.showedToast("Token失效，请重新登录") })
    }
}
