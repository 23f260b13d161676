/*
 * Walks the resident-data screens from organisations down to one resident's details. Each test
 * starts its screen through that screen's own start() from a plain host activity, using launch.
 * Taps are followed by reading the intent each screen started with started and, where needed,
 * building the next screen with open. row scrolls a position into view and idles the main looper
 * so its view exists. texts, counts and statistics read TextViews by id, while search and pick
 * drive the search box and the drop-down filters.
 */
package com.fentaro.jxb.resident

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.resident.R
import com.fentaro.resident.activity.RCommunityAreaListActivity
import com.fentaro.resident.activity.RCommunityFloorHouseListActivity
import com.fentaro.resident.activity.RCommunityListActivity
import com.fentaro.resident.activity.ROrganizationListActivity
import com.fentaro.resident.activity.RResidentDetailActivity
import com.fentaro.resident.activity.RResidentListActivity
import com.fentaro.resident.activity.RVillageHouseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The resident-data screens over the encrypted resident API of the stub server (resident.json). */
@RunWith(RobolectricTestRunner::class)
class ResidentScreensTest {

    @Test
    fun organisationsOfTheCityAreCountedSearchedFilteredPagedAndOpened() {
        // The list starts from business code 330700 and shows a first page of 10 rows.
        val list = launch<ROrganizationListActivity> { ROrganizationListActivity.start(it, "330700") }
        assertTrue(waitFor { list.mAdapter.data.size == 10 })
        assertTrue(waitFor { counts(list) == listOf("5", "2", "14", "11") })
        val rv = list.requireViewById<RecyclerView>(R.id.recycler_view)
        row(rv, rv.adapter!!.itemCount - 1) // scrolled to the load-more footer
        // The second page adds one row, making 11, and that added row is the last organisation.
        assertTrue("page 2 loaded", waitFor { list.mAdapter.data.size == 11 })
        assertEquals("临江高新园区", list.mAdapter.data.last().organizationName)

        search(list, "东湖")
        assertTrue(waitFor { list.mAdapter.data.map { it.organizationName } == listOf("东湖街道") })
        list.requireViewById<View>(R.id.iv_close).performClick()
        // Closing the search brings back the first page of 10.
        assertTrue(waitFor { list.mAdapter.data.size == 10 })
        pick(list, R.id.tv_filter, "村庄(平房)")
        // Under the 村庄(平房) filter a single organisation remains, with 4 houses and 3 residents.
        assertTrue(waitFor { list.mAdapter.data.singleOrNull()?.houseCount == "4" })
        assertEquals("3", list.mAdapter.data.single().residentCount)

        row(rv, 0).performClick()
        // Tapping an organisation opens the same list screen one level down, here with three
        // entries and header counts of its own.
        val street = open<ROrganizationListActivity>(started(list))
        assertTrue(waitFor { street.mAdapter.data.size == 3 })
        assertTrue(waitFor { counts(street) == listOf("3", "2", "14", "11") })
        val community = row(street.requireViewById(R.id.recycler_view), 0)
        // Four TextViews are joined with spaces, in the order name, type, house count and resident
        // count.
        assertEquals("柳岸社区 社区 9 7", texts(community, R.id.tv_name, R.id.tv_org_type, R.id.tv_house_number, R.id.tv_resident_number).joinToString(" "))
        community.performClick()
        // A community row opens the community list and passes its gridCode extra.
        assertEquals("330702001000001", started(street, RCommunityListActivity::class.java).getStringExtra("gridCode"))
    }

    @Test
    fun communitiesOfACommunityOpenVillageHousesOrAreas() {
        val list = launch<RCommunityListActivity> { RCommunityListActivity.start(it, null, "330702001001") }
        assertTrue(waitFor { list.mAdapter.data.size == 3 })
        assertTrue(waitFor { counts(list) == listOf("2", "1", "9", "7") })
        val rv = list.requireViewById<RecyclerView>(R.id.recycler_view)
        // The third row is of type 平房场所 and opens the village house list instead of the area list.
        assertEquals(listOf("柳岸菜市场", "平房场所"), texts(row(rv, 2), R.id.tv_name, R.id.tv_type))
        row(rv, 2).performClick()
        assertEquals("vc-la-sc", started(list, RVillageHouseListActivity::class.java).getStringExtra("id"))
        row(rv, 0).performClick()
        val areas = started(list, RCommunityAreaListActivity::class.java)
        // The first row opens the area list with its id and houseType "0".
        assertEquals(listOf("vc-la-hy", "0"), listOf(areas.getStringExtra("id"), areas.getStringExtra("houseType")))

        search(list, "家园")
        assertTrue(waitFor { list.mAdapter.data.map { it.name } == listOf("柳岸家园") })
    }

    @Test
    fun areasOfACommunityWithHouseStatistics() {
        val list = launch<RCommunityAreaListActivity> { RCommunityAreaListActivity.start(it, "柳岸花园", "vc-la-hy", "0") }
        assertTrue(waitFor { list.mAdapter.data.size == 3 })
        // 6 registered plus 2 unregistered make the 8 houses in all.
        assertTrue(waitFor { statistics(list) == listOf("8", "6", "2") })
        row(list.requireViewById(R.id.recycler_view), 0).performClick()
        val floors = started(list, RCommunityFloorHouseListActivity::class.java)
        // The first area row passes its id and its title to the floor house list.
        assertEquals(listOf("ar-hy-1", "1幢"), listOf(floors.getStringExtra("id"), floors.getStringExtra("title")))
    }

    @Test
    fun housesOfAnAreaByFloorWithMarksAndAnotherUnit() {
        val list = launch<RCommunityFloorHouseListActivity> { RCommunityFloorHouseListActivity.start(it, "1幢", "ar-hy-1") }
        assertTrue(waitFor { list.mAdapter.data.size == 3 })
        // Without any choice, the first unit is preselected.
        assertEquals("1单元", list.requireViewById<TextView>(R.id.tv_filter).text.toString())
        val rv = list.requireViewById<RecyclerView>(R.id.recycler_view)
        // Floors are listed from the top down, so 1F is the last of the three rows, at index 2.
        val firstFloor = row(rv, 2)
        assertEquals("1F", texts(firstFloor, R.id.tv_floor).single())
        // 101: householder and party member; 102: householder living alone, cared for.
        val marks = (0..1).map { i ->
            val house = row(firstFloor.requireViewById(R.id.rv_house), i)
            // Each mark is the house name, a colon, then one digit per icon in the order party,
            // care, master, with 1 when VISIBLE. So 101:101 has the party and master icons shown
            // and the care icon hidden.
            texts(house, R.id.tv_name).single() + ":" + listOf(R.id.iv_party, R.id.iv_care, R.id.iv_master)
                .joinToString("") { if (house.requireViewById<View>(it).visibility == View.VISIBLE) "1" else "0" }
        }
        assertEquals(listOf("101:101", "102:011"), marks)

        pick(list, R.id.tv_filter, "2单元")
        // Choosing 2单元 reloads the floors, here two of them, top floor first.
        assertTrue(waitFor { list.mAdapter.data.map { it.floorNumber } == listOf("2", "1") })
        // Opens the first house on the second row, floor 1. Its intent carries both the house id
        // and the community id.
        row(row(rv, 1).requireViewById(R.id.rv_house), 0).performClick()
        val residents = started(list, RResidentListActivity::class.java)
        assertEquals(listOf("h-hy1-2-101", "vc-la-hy"), listOf(residents.getStringExtra("id"), residents.getStringExtra("communityId")))
    }

    @Test
    fun anAreaWithoutUnitsShowsNoHouses() {
        val list = launch<RCommunityFloorHouseListActivity> { RCommunityFloorHouseListActivity.start(it, "A区2幢", "ar-gy-2") }
        // the units' reply gives nothing to show: no error comes up
        waitFor(3_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // The filter keeps its prompt text and the list stays empty.
        assertEquals(listOf("请选择单元", "0"), listOf(texts(list, R.id.tv_filter).single(), list.mAdapter.data.size.toString()))
    }

    @Test
    fun housesOfAVillageWithStatisticsAndNumberSearch() {
        val list = launch<RVillageHouseListActivity> { RVillageHouseListActivity.start(it, "湖滨自然村", "vc-hb") }
        assertTrue(waitFor { list.mAdapter.data.size == 4 })
        assertTrue(waitFor { statistics(list) == listOf("4", "2", "2") })
        search(list, "1")
        // Searching 1 keeps house numbers containing it, in list order: 1号, then 12号.
        assertTrue(waitFor { list.mAdapter.data.map { it.houseNumber } == listOf("1号", "12号") })
        row(list.requireViewById(R.id.recycler_view), 0).performClick()
        assertEquals("h-hb-1", started(list, RResidentListActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun residentsOfAHouseAndOneResidentsDetails() {
        val list = launch<RResidentListActivity> { RResidentListActivity.start(it, "h-hy1-1-101", "vc-la-hy") }
        assertTrue(waitFor { list.mAdapter.data.size == 3 })
        val rv = list.requireViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("张建华", "13905780001"), texts(row(rv, 0), R.id.tv_name, R.id.tv_telephone))
        assertEquals(listOf("李秀英", "张晓"), list.mAdapter.data.drop(1).map { it.name })
        row(rv, 0).performClick()
        val detail = open<RResidentDetailActivity>(started(list))
        assertTrue(waitFor { texts(detail, R.id.tv_name).single() == "张建华" })
        // For a resident of two houses, each house-related field joins two values with a comma, in
        // the same house order across fields.
        assertEquals(listOf("柳岸花园1幢1单元101室,柳岸花园2幢1单元101室", "本人或户主,本人或户主", "自住房,出租房", "多居,其他", "常住人口", "--", "临江市第一中学", "高中"),
            texts(detail, R.id.tv_house_number, R.id.tv_owner_relation, R.id.tv_live_type, R.id.tv_live_way, R.id.tv_register_type, R.id.tv_attention_type, R.id.tv_company, R.id.tv_education))
    }

    @Test
    fun aResidentOutsideTheCommunityIsRefused() {
        launch<RResidentDetailActivity> { RResidentDetailActivity.start(it, "vc-hb", "rs-001") }
        // A resident who does not belong to the community given to start gets a refusal toast
        // naming that community.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "该居民不属于湖滨自然村" })
    }

    @Test
    fun aDepartmentWithoutResidentDataGetsTheServersAnswer() {
        // The city management bureau's business code has no organisation in the resident data.
        val list = launch<ROrganizationListActivity> { ROrganizationListActivity.start(it, "330700CG") }
        // The server's message reaches the user as a toast, and the list stays empty.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "未找到业务编码对应的组织：330700CG" })
        assertEquals(0, list.mAdapter.data.size)
    }

    // ---- helpers ----

    /** Runs a screen's own start() from a plain host activity and builds the screen it started. */
    private inline fun <reified A : Activity> launch(start: (Activity) -> Unit): A {
        // A bare Activity hosts the start() call; the intent it records is then checked against A
        // and built.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // The reified A lets one type argument both check the intent's class and build that
        // activity.
        return open(started(host, A::class.java))
    }

    private inline fun <reified A : Activity> open(intent: Intent): A {
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun started(from: Activity, expected: Class<*>? = null): Intent {
        // Robolectric removes the intent it returns, so a second call sees the next start or fails
        // here with nothing started.
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        // The class check is optional; open checks the class again when it builds the screen.
        expected?.let { assertEquals(it.name, intent.component!!.className) }
        return intent
    }

    /** Lays out [rv] with [position] in view and returns that row's view. */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        // Idling the main looper for 100 ms lets the scroll and layout run so the holder exists. A
        // row still not bound fails with its position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return rv.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("row $position not shown")
    }

    /** The header counts: communities, villages, houses, residents. */
    private fun counts(a: Activity) = texts(a, R.id.tv_community_count, R.id.tv_village_count, R.id.tv_house_count, R.id.tv_resident_count)

    /** The house statistics: all, registered, unregistered. */
    private fun statistics(a: Activity) = texts(a, R.id.tv_house_count, R.id.tv_checked_count, R.id.tv_uncheck_count)

    private fun texts(activity: Activity, vararg ids: Int) = texts(activity.window.decorView, *ids)

    /**
     * requireViewById throws if an id is missing, and the result keeps the order of the ids
     * passed.
     */
    private fun texts(view: View, vararg ids: Int) = ids.map { view.requireViewById<TextView>(it).text.toString() }

    private fun search(activity: Activity, text: String) {
        activity.requireViewById<EditText>(R.id.et_search).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Opens the drop-down behind [anchor] and taps the entry labelled [label]. */
    private fun pick(activity: Activity, anchor: Int, label: String) {
        activity.requireViewById<View>(anchor).performClick()
        // The drop-down is taken as the latest popup window the application recorded, so the click
        // above must have shown it.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Searches the popup's views depth first and returns the first TextView whose whole text
        // equals label.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == label -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        (find(popup.contentView) ?: throw AssertionError("no entry $label")).performClick()
    }
}
