/*
 * Checks how the app starts. Without a token the splash screen hands on to login; with a stored
 * token it loads the identity and opens main. A further test checks that an HTTP request made for
 * a screen ends once that screen is recreated and destroyed. Each test begins with
 * AccountSteps.freshStart, so singletons from earlier tests do not carry over.
 */
package com.fentaro.jxb

import android.os.Looper
import com.fentaro.common.http.http
import com.fentaro.jxb.account.AccountSteps
import com.fentaro.jxb.activity.LoginActivity
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.activity.SplashActivity
import com.fentaro.jxb.util.CurrentUserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun fresh() = AccountSteps.freshStart()

    @Test
    fun withoutTokenSplashHandsOnToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // idleFor advances the looper's clock by 3 s, so delayed posts from the splash screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun withStoredTokenSplashLoadsPermissionsAndOpensMain() {
        TestSupport.signIn("dhjd")
        // The identity is cleared so the wait below passes only once the splash screen reloads it.
        // started() drains the starts left over from signIn.
        CurrentUserHelper.setIdentityType("")
        AccountSteps.started()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        TestSupport.waitFor { CurrentUserHelper.getIdentityType().isNotEmpty() }
        assertEquals("layouts/Group_ZJ", CurrentUserHelper.getIdentityType())
        // Two more seconds let the splash screen hand on; exactly one start, main, is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(MainActivity::class.java.name), AccountSteps.started())
    }

    @Test
    fun aRecreatedScreensRequestsEndWithIt() {
        // a server that takes the connection and never answers
        ServerSocket(0, 10, InetAddress.getLoopbackAddress()).use { silent ->
            val url = "http://127.0.0.1:${silent.localPort}/"
            val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
            // Port 0 gives a free port, and the socket accepts connections but never replies, so
            // this first request hangs on the instance that is about to be recreated.
            screen.get().http { this.url = url }
            shadowOf(Looper.getMainLooper()).idle()
            screen.recreate() // as on a rotation
            var failure: String? = null
            screen.get().http { this.url = url; fail { failure = it.errorMessage } }
            // Destroying the screen must end the hanging request and call its fail callback within
            // 5 s, rather than leave it waiting forever.
            screen.pause().stop().destroy()
            assertTrue(TestSupport.waitFor(5_000) { failure != null })
        }
    }
}
