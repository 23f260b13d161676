/*
 * Checks IM behaviour tied to the app's own login, using the OpenIM client singleton. It covers:
 * sign-in logs into IM and sets the push alias, logout clears both, the last bottom tab lists
 * joined group conversations, a row opens a chat that sends text, and the test screen's IM entry.
 * The @Before logs IM out, deletes every conversation and clears the current user, because that
 * state outlives a single test. sendPicture creates a group conversation by sending one image to
 * it. rows reads the bound contact holders of the group tab's list.
 */
package com.fentaro.jxb.im

import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import cn.jpush.android.api.JPushInterface
import com.fentaro.common.http.UrlManager
import com.fentaro.jxb.App
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.activity.TestActivity
import com.fentaro.jxb.util.CasImHelper
import com.fentaro.jxb.util.CurrentUserHelper
import io.openim.android.demo.ui.login.ImLoginActivity
import io.openim.android.ouiconversation.ui.CasContactListFragment
import io.openim.android.ouiconversation.ui.ChatActivity
import io.openim.android.ouicore.adapter.ViewHol
import io.openim.android.ouicore.entity.LoginCertificate
import io.openim.android.sdk.OpenIMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** IM jobs: IM login with the app's login, push alias, the group conversations tab, a chat, the developer entry. */
@RunWith(RobolectricTestRunner::class)
class ImTest {
    /**
     * Cast to App so the first test can call onCreate on it again.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val im get() = OpenIMClient.getInstance()

    @Before
    fun signedOutWithoutConversations() {
        // The SDK stand-in and CurrentUserHelper live for the whole JVM: start each test from nothing.
        im.logout(null)
        // Each conversation is deleted with a null callback, so the deletions are not waited for.
        im.conversationManager.conversationList.forEach {
            im.conversationManager.deleteConversationFromLocalAndSvr(null, it.conversationID)
        }
        CurrentUserHelper.clearUserInfo()
    }

    @Test
    fun signInLogsIntoImAndSetsPushAlias_logoutLeavesBoth() {
        // Clearing the flag first makes the assertion show that App.onCreate itself initialises
        // push.
        JPushInterface.initialized = false
        app.onCreate()
        assertTrue(JPushInterface.initialized)

        signInIm("wg01", WG01)
        // The alias is the IM user id and the environment string, joined by an underscore.
        assertEquals(WG01 + "_" + UrlManager.envStr, JPushInterface.alias)
        // The cached login certificate must hold the token the stub server issued to this IM user.
        assertEquals(TestSupport.server.state.imCredentials[WG01]!!.token, LoginCertificate.getCache(app)!!.imToken)

        // One logout call must clear the IM login, the push alias and the cached certificate.
        CurrentUserHelper.logout()
        assertNull(im.loginUserID)
        assertNull(JPushInterface.alias)
        assertNull(LoginCertificate.getCache(app))
    }

    @Test
    fun signingInAsAnotherUserSwitchesTheImUser() {
        signInIm("wg01", WG01)
        // The second sign-in must switch IM to the lacq user. signInIm waits for loginUserID to
        // equal LACQ.
        signInIm("lacq", LACQ)
    }

    @Test
    fun groupTabListsJoinedGroupsByCategory_longPressDeletesAfterConfirming() {
        signInIm("wg01", WG01)
        // The SDK lists them newest first: the group not joined, street, department, city.
        listOf(CITY, DEPART, STREET, DISSOLVED).forEach { sendPicture(it) }
        val list = openGroupTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())

        assertTrue(TestSupport.waitFor { list.childCount == 3 })
        assertEquals(listOf(CITY, DEPART, STREET), rows(list).map { it.nickName.text.toString() })
        assertEquals("[图片]", rows(list)[0].lastMsg.text.toString())
        // Footer visibility is pinned per row: only the department row shows it.
        assertEquals(listOf(false, true, false), rows(list).map { it.tvFooter.isShown })

        // A long press must ask for confirmation. The positive button removes the conversation
        // from the list and from the SDK.
        list.getChildAt(0).performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确认删除该群组聊天？", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(TestSupport.waitFor { list.childCount == 2 })
        assertEquals(listOf(DEPART, STREET), rows(list).map { it.nickName.text.toString() })
        assertTrue(im.conversationManager.conversationList.none { it.groupID == CITY })
    }

    @Test
    fun rowOpensChatWithNameAndMessages_sendPostsTypedText() {
        signInIm("wg01", WG01)
        sendPicture(CITY)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = openGroupTab(main)
        assertTrue(TestSupport.waitFor { list.childCount == 1 })
        list.getChildAt(0).performClick()

        // The chat is built from the intent that the row click started on main.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(CITY, chat.requireViewById<TextView>(R.id.nickName).text.toString())
        val input = chat.requireViewById<TextView>(R.id.chatInput)
        input.text = "明天九点开会"
        chat.requireViewById<Button>(R.id.chatSend).performClick()
        // The send is handled on the main looper. idle runs it so the history and the message list
        // are updated before the checks.
        idle()

        assertEquals("明天九点开会", im.messageManager.getHistoryMessageList("sg_$CITY").last().content)
        val messages = chat.requireViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("[图片]", "明天九点开会"), messages.children.map { (it as TextView).text.toString() }.toList())
        // A successful send clears the input.
        assertEquals("", input.text.toString())
    }

    @Test
    fun chatSendWithoutImLoginToastsTheFailure() {
        // There is no signIn here, so the client is still logged out from the @Before. The toast
        // must carry the SDK's failure text.
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            android.content.Intent(app, ChatActivity::class.java).putExtra("group_id", CITY)).setup().get()
        chat.requireViewById<TextView>(R.id.chatInput).text = "你好"
        chat.requireViewById<Button>(R.id.chatSend).performClick()
        assertEquals("发送失败：not logged in", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun testScreenImEntryOpensImLoginWithoutCertificate_imMainWithOne() {
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // The entry button is found by its label among ll_container's children.
        val entry = test.requireViewById<ViewGroup>(R.id.ll_container).children
            .first { (it as? Button)?.text == "即时通讯openIM" }
        entry.performClick()
        // Without a cached certificate the entry opens IM login. After signInIm the same entry
        // opens the IM main screen.
        assertEquals(ImLoginActivity::class.java.name, shadowOf(test).nextStartedActivity.component!!.className)

        signInIm("wg01", WG01)
        entry.performClick()
        assertEquals(io.openim.android.demo.ui.main.MainActivity::class.java.name,
            shadowOf(test).nextStartedActivity.component!!.className)
    }

    private fun signInIm(account: String, userId: String) {
        TestSupport.signIn(account)
        // IM login finishes asynchronously after the app sign-in, so loginUserID is polled.
        assertTrue("IM user $userId", TestSupport.waitFor { im.loginUserID == userId })
    }

    private fun sendPicture(groupId: String) {
        // Every call overwrites the same cache file with three bytes.
        val file = File(app.cacheDir, "report.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var sent = false
        // sent is checked right after the call, so the test passes only if the callback runs
        // before sendImageMessage returns.
        CasImHelper.sendImageMessage(file.path, groupId, { sent = true })
        assertTrue(sent)
    }

    private fun openGroupTab(main: MainActivity): RecyclerView {
        // The group tab is taken to be the last child of the bottom navigation bar.
        main.requireViewById<ViewGroup>(R.id.ll_nav).children.last().performClick()
        idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CasContactListFragment>().single()
        return tab.requireView().requireViewById(R.id.recyclerView)
    }

    /**
     * Every row holder is cast to CasContactItemHolder, so any other row type fails the cast.
     */
    private fun rows(list: RecyclerView) =
        list.children.map { (list.getChildViewHolder(it) as ViewHol.CasContactItemHolder).viewBinding }.toList()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private companion object {
        const val WG01 = "1701000000000000004"
        const val LACQ = "1701000000000000003"
        const val CITY = "3274510381"
        const val DEPART = "3274510382"
        const val STREET = "3274510383"
        const val DISSOLVED = "3274510384"
    }
}
