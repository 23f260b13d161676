/*
 * Drives the account switcher after three sign-ins, in the order dhjd, admin, lacq. The history
 * lists the newest account first, so the rows read lacq, admin, dhjd. The test deletes admin,
 * opens login through "add account", then switches to dhjd, which moves dhjd to the front of the
 * history.
 */
package com.fentaro.jxb.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.ChangeAccountActivity
import com.fentaro.jxb.activity.LoginActivity
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.UserHistoryDataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangeAccountTest {
    private fun history() = UserHistoryDataHelper.getUserHistoryList().map { it.username }

    @Test
    fun switchAddAndDeleteSavedAccounts() {
        AccountSteps.freshStart()
        listOf("dhjd", "admin", "lacq").forEach { TestSupport.signIn(it) }
        AccountSteps.started()
        val screen = Robolectric.buildActivity(ChangeAccountActivity::class.java).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out at 1000x2000 px makes the RecyclerView create the holders. This
        // is redone on each call because the list changes between calls.
        fun row(i: Int): View {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        assertEquals(3, list.adapter!!.itemCount)

        // Row 0 is the signed-in account (lacq), which the screen refuses to delete.
        row(0).requireViewById<View>(R.id.iv_delete).performClick()
        assertEquals("当前账号不能删除", ShadowToast.getTextOfLatestToast())
        // Row 1 is admin; removing it leaves lacq and dhjd in the history.
        row(1).requireViewById<View>(R.id.iv_delete).performClick()
        assertEquals(listOf("lacq", "dhjd"), history())

        screen.requireViewById<View>(R.id.cl_add_account).performClick()
        assertEquals(listOf(LoginActivity::class.java.name), AccountSteps.started())

        // Row 1 is now dhjd. Tapping it signs in as dhjd, finishes the switcher, opens main and
        // puts dhjd first in the history.
        row(1).performClick()
        assertTrue(waitFor { screen.isFinishing })
        assertEquals(listOf(MainActivity::class.java.name), AccountSteps.started())
        assertEquals("dhjd", CurrentUserHelper.getUserInfo().username)
        assertEquals(listOf("dhjd", "lacq"), history())
    }
}
