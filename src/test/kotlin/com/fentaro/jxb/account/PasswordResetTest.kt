/*
 * Exercises the password-reset screen under Robolectric against the stub server. One test requests
 * an SMS code, reads that code back from the server, sets a new password and then signs in with
 * it. The other test checks the refusal toast for each missing field, and for a code that was
 * typed without ever requesting one. open() resets the account state and builds a fresh activity
 * before each test, so the tests do not depend on each other's screen state.
 */
package com.fentaro.jxb.account

import android.view.View
import android.widget.EditText
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.PasswordResetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    private val phone = "13800000008"
    private lateinit var screen: PasswordResetActivity

    @Before
    fun open() {
        AccountSteps.freshStart()
        screen = Robolectric.buildActivity(PasswordResetActivity::class.java).setup().get()
    }

    private fun type(id: Int, text: String) = screen.requireViewById<EditText>(id).setText(text)
    private fun tap(id: Int) = AccountSteps.tap(screen.requireViewById<View>(id))

    @Test
    fun resetWithTheSmsCodeThenLogInWithTheNewPassword() {
        type(R.id.et_phone, phone)
        tap(R.id.tv_get_code)
        // Waiting for the get-code button to turn disabled gives the request time to reach the
        // server; reading lastSmsCode earlier could return null and fail the !! below.
        assertTrue(waitFor { !screen.requireViewById<View>(R.id.tv_get_code).isEnabled })
        type(R.id.et_password, "Zm@2025")
        // The code is taken from what the server recorded for this phone, so the test never has to
        // know it in advance.
        type(R.id.et_code, TestSupport.server.lastSmsCode(phone)!!)
        tap(R.id.tv_confirm)
        try {
            assertTrue(waitFor { screen.isFinishing })
            assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
            // Signing in with the new password proves the server stored it, not only that the
            // screen closed with a success toast.
            TestSupport.signIn("zhoumin", "Zm@2025")
        } finally {
            TestSupport.server.state.userByPhone(phone)!!.password = "Jxb@2024" // other tests sign in as zhoumin
        }
    }

    @Test
    fun emptyFieldsAndAWrongCodeAreRefused() {
        // With no phone typed, get-code is refused at once, so the toast can be read straight
        // after the tap.
        tap(R.id.tv_get_code)
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast())
        type(R.id.et_phone, phone)
        tap(R.id.tv_confirm)
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast())
        type(R.id.et_password, "Zm@2026")
        tap(R.id.tv_confirm)
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast())
        type(R.id.et_code, "000000")
        tap(R.id.tv_confirm)
        // A code is typed but none was ever requested for this phone. This refusal arrives
        // asynchronously, so it is awaited, unlike the checks above.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "请先获取验证码" })
        assertFalse(screen.isFinishing)
    }
}
