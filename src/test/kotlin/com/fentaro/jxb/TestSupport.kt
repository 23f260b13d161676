package com.fentaro.jxb

import android.os.Looper
import com.fentaro.jxb.activity.LoginActivity
import com.fentaro.jxb.util.CurrentUserHelper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Shared steps of the job tests. */
object TestSupport {
    val server: StubServer get() = HostApp.server

    /** Runs the main looper (the app's HTTP callbacks land there) until [done] holds, at most [ms]. */
    fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Signs in through the login screen's own path (CurrentUserHelper.login) and waits for the identity. */
    fun signIn(account: String = "admin", password: String = "Jxb@2024") {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // the identity of an earlier session must not pass for this one's
        CurrentUserHelper.setIdentityType("")
        CurrentUserHelper.login(login, account, password)
        assertTrue("signed in as $account", waitFor { CurrentUserHelper.getIdentityType().isNotEmpty() })
    }
}
