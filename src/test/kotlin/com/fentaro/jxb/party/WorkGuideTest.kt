/*
 * Opens the work guide from the test menu by its label. It checks that the WebView loads the
 * bundled guide.html at 180 percent text zoom. It then searches a word found in one of the guide's
 * headings and clears the search with the close icon.
 */
package com.fentaro.jxb.party

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.TestActivity
import com.fentaro.jxb.activity.WorkGuideActivity
import com.fentaro.jxb.community.Screen.find
import com.fentaro.jxb.community.Screen.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkGuideTest {
    @Test
    fun guideOpensFromTheTestMenuAndIsSearched() {
        val menu = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // find returns null when no view shows that text, and the !! then fails the test.
        tap(find(menu.window.decorView, "工作手册")!!)
        val guide = Robolectric.buildActivity(WorkGuideActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val web = guide.requireViewById<WebView>(R.id.web_view)
        assertEquals("file:///android_asset/guide.html", shadowOf(web).lastLoadedUrl)
        assertEquals(180, web.settings.textZoom)
        // the page the WebView shows: a short guide with headings holding the searched word
        val page = guide.assets.open("guide.html").bufferedReader().readText()
        assertTrue(page.contains("<h1>工作手册</h1>") && Regex("<h2>[^<]*红色合伙人</h2>").containsMatchIn(page))

        // Fires the WebViewClient's page-load callbacks, so the screen treats the page as loaded
        // before the search is typed.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        val search = guide.requireViewById<EditText>(R.id.et_search)
        search.setText("红色合伙人")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A non-empty search shows the close icon, and tapping it empties the field.
        assertEquals(View.VISIBLE, guide.requireViewById<View>(R.id.iv_close).visibility)
        tap(guide.requireViewById(R.id.iv_close))
        assertEquals("", search.text.toString())
    }
}
