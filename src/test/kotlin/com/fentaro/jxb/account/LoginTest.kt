/*
 * Exercises the login screen through its own fields and button against the stub server. A
 * successful login must store a token that the server knows, the user fields, the identity, the
 * menu permissions and the account history, and it must open main. Refused input must leave no
 * token and start no screen. One further test checks that no permission is granted before any
 * permissions are loaded.
 */
package com.fentaro.jxb.account

import android.view.View
import android.widget.EditText
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.LoginActivity
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.PermissionHelper
import com.fentaro.jxb.util.UserHistoryDataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pers.victor.ext.spClearAll
import pers.victor.ext.spGetString

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun fresh() = AccountSteps.freshStart()

    /**
     * Each call builds a new login screen, fills both fields and clicks the button directly.
     */
    private fun login(account: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<EditText>(R.id.et_account).setText(account)
        login.requireViewById<EditText>(R.id.et_password).setText(password)
        login.requireViewById<View>(R.id.tv_login).performClick()
        return login
    }

    @Test
    fun loginStoresTheSessionAndOpensMain() {
        val login = login("dhjd", "Jxb@2024")
        assertTrue(waitFor { login.isFinishing })
        assertEquals(listOf(MainActivity::class.java.name), AccountSteps.started())
        val token = spGetString("token")
        // The stored token must map, in the stub server's session table, to dhjd's user id.
        assertEquals("1701000000000000002", TestSupport.server.state.sessions[token]!!.userId)
        assertEquals("JXB0102", spGetString("workNo"))
        assertEquals("李晓梅", spGetString("realName"))
        assertEquals("dhjd", CurrentUserHelper.getUserInfo().username)
        assertEquals("layouts/Group_ZJ", CurrentUserHelper.getIdentityType())
        assertTrue(PermissionHelper.hasMenuPermission("app/communityDemand"))
        assertEquals(listOf("dhjd"), UserHistoryDataHelper.getUserHistoryList().map { it.username })
    }

    @Test
    fun beforePermissionsAreLoadedNothingIsPermitted() {
        // The cached lists are emptied and the stored preferences cleared, so neither memory nor
        // storage can grant a permission.
        PermissionHelper.menuPermissionList = listOf()
        PermissionHelper.eventActionTagSet = setOf()
        spClearAll() // a fresh install: nothing stored yet
        assertFalse(PermissionHelper.hasMenuPermission("app/communityDemand"))
        assertFalse(PermissionHelper.hasEventActionPermission("app:event:handle"))
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreRefused() {
        // Empty fields are refused without a request, so the toast is already there. A wrong
        // password needs a server round trip, hence the waitFor below.
        login("", "x")
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
        login("dhjd", "")
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        val login = login("dhjd", "wrong")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" })
        // After the refusal no token is stored (empty string), the screen stays open and no screen
        // was started.
        assertEquals("", spGetString("token"))
        assertTrue(!login.isFinishing && AccountSteps.started().isEmpty())
    }
}
