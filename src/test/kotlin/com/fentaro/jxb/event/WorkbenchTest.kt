/*
 * Checks the workbench on the main screen of a grid account. It covers the demand type tabs, the
 * three events shown under the first tab, and a row under another tab opening the event's detail
 * screen with the event's id, type and page type. The event store is reset before the test. Checks
 * poll with pump because the tabs, the data and the laid-out rows each arrive after asynchronous
 * replies and posted layouts.
 */
package com.fentaro.jxb.event

import android.Manifest
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.activity.EventDetailActivity
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.entity.EventBean
import com.fentaro.jxb.event.EventSteps.pump
import com.fentaro.jxb.event.EventSteps.rows
import com.fentaro.jxb.community.Screen.texts
import com.fentaro.jxb.fragment.BillFragment
import com.fentaro.jxb.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkbenchTest {
    @Before
    fun fresh() = EventSteps.fresh()

    @Test
    fun showsTheLatestThreeEventsPerTypeTabAndOpensOne() {
        // These permissions are granted on the application before MainActivity is built, so the
        // screen already holds them when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        TestSupport.signIn("wg01") // the grid identity's first tab is the workbench
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // single fails the test if the main screen holds no BillFragment or more than one.
        val bill = main.supportFragmentManager.fragments.filterIsInstance<BillFragment>().single()
        val tabs = bill.requireView().findViewById<RadioGroup>(R.id.rg_demand)!!
        val list = bill.requireView().findViewById<RecyclerView>(R.id.rv_demand)!!
        // Reads the adapter's data. The data can change before the RecyclerView lays out rows, so
        // the rows are awaited separately.
        fun shown() = bill.mDemandAdapter.data.map { it.description }

        // "最新诉求": the grid's three newest of its five events (pageNumber=1, pageSize=3)
        assertTrue(pump { tabs.childCount == 6 && bill.mDemandAdapter.data.size == 3 })
        assertEquals(listOf("最新诉求", "生活诉求", "综合热线", "发展诉求", "法治诉求", "其他诉求"), texts(tabs))
        assertEquals(listOf("柳岸小区3号楼前两盏路灯不亮，夜间出行不便", "滨江路工地夜间11点后仍在施工，噪音很大",
            "2号楼楼道长期堆放纸箱杂物，存在消防隐患"), shown())
        // Laid-out rows lag the data. The test waits for all three before reading the first row's
        // texts.
        assertTrue(pump { rows(list).size == 3 })
        // The first row must show both its status and its address text.
        assertTrue(texts(rows(list)[0]).containsAll(listOf("待受理", "临江市东湖街道柳岸小区3号楼")))

        // Child 4 is the fifth label in the list checked above. The click must replace the data
        // with that type's events only.
        tabs.getChildAt(4).performClick() // 法治诉求
        assertTrue(pump { shown() == listOf("务工人员反映被拖欠两个月工资") })
        // The rows are awaited again because the list relays out after the data changes.
        assertTrue(pump { rows(list).size == 1 })
        rows(list)[0].performClick()
        val intent = EventSteps.nextStarted()!!
        assertEquals(EventDetailActivity::class.java.name, intent.component!!.className)
        // The id and type come from the one event listed under that tab.
        assertEquals("1790000000000000105", intent.getStringExtra(Constants.KEY_ID))
        assertEquals("4", intent.getStringExtra(Constants.KEY_TYPE))
        assertEquals(Constants.PAGE_TYPE_BILL, intent.getStringExtra(Constants.KEY_PAGE_TYPE))
    }
}
