/*
 * Exercises the party-organisation map tab of MainActivity. openMapTab clears any stored location
 * fix, signs in, opens the third nav entry and waits until the tab's list holds every organisation
 * in the server store. Each test then calls locate to supply a fix. One test checks distance
 * ordering, the marker bubble, search, and the detail screen of a row without coordinates. The
 * other checks the nav button before and after a fix.
 */
package com.fentaro.jxb.party

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps2d.MapView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport.server
import com.fentaro.jxb.TestSupport.signIn
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.activity.PartyGridDetailActivity
import com.fentaro.jxb.adapter.PartyAdapter
import com.fentaro.jxb.community.Screen.locate
import com.fentaro.jxb.community.Screen.routeOpened
import com.fentaro.jxb.community.Screen.settle
import com.fentaro.jxb.community.Screen.tap
import com.fentaro.jxb.community.Screen.tapRow
import com.fentaro.jxb.community.Screen.texts
import com.fentaro.jxb.fragment.PartyMapFragment
import com.fentaro.jxb.util.MapHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.PartyRoutes

@RunWith(RobolectricTestRunner::class)
class PartyMapTest {
    /**
     * A getter, so counts are read from the store again on every access.
     */
    private val orgs get() = PartyRoutes.store(server).data.partyOrgs

    /** MainActivity on its party-map tab (the third for a city user) and the tab's list. */
    private fun openMapTab(): Pair<MainActivity, View> {
        val app = RuntimeEnvironment.getApplication()
        // Granting through the shadow application makes the app's permission checks report
        // granted, so no request dialog interrupts setup.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // MapHelper.mCurrentLocation outlives a single test. Clearing it makes each test start
        // without a fix, which the navigation test needs for its failure toast.
        MapHelper.mCurrentLocation = null
        signIn("admin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.requireViewById<ViewGroup>(R.id.ll_nav).getChildAt(2))
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<PartyMapFragment>().single()
        assertTrue(fragment.isVisible)
        val tab = fragment.requireView()
        // The tab counts as ready only once its adapter holds as many rows as the store has
        // organisations.
        assertTrue(waitFor { (tab.requireViewById<RecyclerView>(R.id.recycler_view).adapter as PartyAdapter).data.size == orgs.size })
        return main to tab
    }

    @Test
    fun nearestOrganisationFirstSearchAndDetail() {
        val (main, tab) = openMapTab()
        val rv = tab.requireViewById<RecyclerView>(R.id.recycler_view)
        val rows = (rv.adapter as PartyAdapter).data
        locate(36.2400, 120.0530) // beside 南苑社区
        assertTrue(waitFor { rows.first().orgName == "南苑社区党支部" })
        // Distances must be non-decreasing from the first row to the last.
        assertTrue(rows.zipWithNext().all { (a, b) -> a.distance <= b.distance })
        assertEquals("南山街道机关党支部", rows.last().orgName) // no coordinates: no distance, last
        // At least one row shows its distance, prefixed 距您： and ending in m.
        assertTrue(texts(rv).any { it.startsWith("距您：") && it.endsWith("m") })
        tapRow(rv, 0) // a row with coordinates: the map centres on its marker and opens the bubble
        val map = tab.requireViewById<MapView>(R.id.map_view).map
        assertTrue(map.mapScreenMarkers.any { it.title == "南苑社区党支部" && it.isInfoWindowShown })

        // Setting the text alone does nothing; the search only runs on the IME search action.
        tab.requireViewById<EditText>(R.id.et_search).apply { setText("社区") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(waitFor { rows.size == orgs.count { it.orgName.contains("社区") } })
        tap(tab.requireViewById(R.id.iv_close))
        // Closing the search restores the full, unfiltered list.
        assertTrue(waitFor { rows.size == orgs.size })

        tapRow(rv, rows.lastIndex) // without coordinates the row opens the detail
        val detail = Robolectric.buildActivity(PartyGridDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(texts(detail.window.decorView).containsAll(listOf("南山街道机关党支部", "党支部", "南山街道", "陈刚", "45", "0532-87030002")))
    }

    @Test
    fun navigationOpensTheRouteFromTheFix() {
        val (main, tab) = openMapTab()
        val rv = tab.requireViewById<RecyclerView>(R.id.recycler_view)
        // Scrolls the first row into view and lets layout settle, so its view holder exists before
        // its nav button is tapped. The !! fails the test if the holder is still missing.
        fun nav() {
            rv.scrollToPosition(0)
            settle()
            tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById(R.id.tv_nav))
        }
        nav()
        // With no fix, the nav button only shows this toast and opens nothing.
        assertEquals("当前位置获取失败", ShadowToast.getTextOfLatestToast())
        locate(36.2400, 120.0530)
        assertTrue(waitFor { (rv.adapter as PartyAdapter).data.first().orgName == "南苑社区党支部" })
        nav() // AMap's route-share service (its stand-in) links the route from the fix to 南苑社区 (120.0532,36.2398)
        val map = main.supportFragmentManager.fragments.filterIsInstance<PartyMapFragment>().single()
        // The route link lists latitude before longitude with six decimals. The fix
        // 36.2400,120.0530 becomes 36.240000,120.053000, followed by the organisation's
        // 36.239800,120.053200.
        assertTrue(waitFor { routeOpened(map)?.contains("?r=36.240000,120.053000,起点,36.239800,120.053200,终点,") == true })
    }
}
