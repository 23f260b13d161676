package com.fentaro.jxb.party

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport.server
import com.fentaro.jxb.TestSupport.signIn
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.activity.PartyGridDetailActivity
import com.fentaro.jxb.adapter.PartyAdapter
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
    private val orgs get() = PartyRoutes.store(server).data.partyOrgs

    /** MainActivity on its party-map tab (the third for a city user) and the tab's list. */
    private fun openMapTab(): Pair<MainActivity, View> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        MapHelper.mCurrentLocation = null
        signIn("admin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.requireViewById<ViewGroup>(R.id.ll_nav).getChildAt(2))
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<PartyMapFragment>().single()
        assertTrue(fragment.isVisible)
        val tab = fragment.requireView()
        assertTrue(waitFor { (tab.requireViewById<RecyclerView>(R.id.recycler_view).adapter as PartyAdapter).data.size == orgs.size })
        return main to tab
    }

    @Test
    fun nearestOrganisationFirstSearchAndDetail() {
        val (main, tab) = openMapTab()
        val rv = tab.requireViewById<RecyclerView>(R.id.recycler_view)
        val rows = (rv.adapter as PartyAdapter).data
        // the phone's GPS reports a fix beside 南苑社区
        val gps = shadowOf(main.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 36.2400; longitude = 120.0530; accuracy = 5f; time = System.currentTimeMillis()
        })
        assertTrue(waitFor { rows.first().orgName == "南苑社区党支部" })
        assertTrue(rows.zipWithNext().all { (a, b) -> a.distance <= b.distance })
        assertEquals("南山街道机关党支部", rows.last().orgName) // no coordinates: no distance, last
        assertTrue(texts(rv).any { it.startsWith("距您：") && it.endsWith("m") })

        tab.requireViewById<EditText>(R.id.et_search).apply { setText("社区") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(waitFor { rows.size == orgs.count { it.orgName.contains("社区") } })
        tap(tab.requireViewById(R.id.iv_close))
        assertTrue(waitFor { rows.size == orgs.size })

        tapRow(rv, rows.lastIndex) // without coordinates the row opens the detail
        val detail = Robolectric.buildActivity(PartyGridDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(texts(detail.window.decorView).containsAll(listOf("南山街道机关党支部", "党支部", "南山街道", "陈刚", "45", "0532-87030002")))
    }

    @Test
    fun navigationNeedsALocationFix() {
        val rv = openMapTab().second.requireViewById<RecyclerView>(R.id.recycler_view)
        rv.scrollToPosition(0)
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById(R.id.tv_nav))
        assertEquals("当前位置获取失败", ShadowToast.getTextOfLatestToast())
    }
}
