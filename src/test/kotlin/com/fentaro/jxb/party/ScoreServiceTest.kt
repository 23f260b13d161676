/*
 * Checks the score-based ranking screens. ranking waits until the shown ViewPager2 page is resumed
 * and holds the expected row count, and rows returns that page's RecyclerView. next builds the
 * activity the previous screen started after checking its class, and scores waits for a score list
 * to fill. Each test walks from a ranking to one entry's score list and then to one item's detail,
 * asserting on the texts shown at each step.
 */
package com.fentaro.jxb.party

import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport.signIn
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.FirstSecretaryListActivity
import com.fentaro.jxb.activity.FirstSecretaryScoreDetailActivity
import com.fentaro.jxb.activity.FirstSecretaryScoreListActivity
import com.fentaro.jxb.activity.PartyAssessmentListActivity
import com.fentaro.jxb.activity.PartyAssessmentScoreDetailActivity
import com.fentaro.jxb.activity.PartyAssessmentScoreListActivity
import com.fentaro.jxb.community.Screen.settle
import com.fentaro.jxb.community.Screen.tapRow
import com.fentaro.jxb.community.Screen.texts
import com.fentaro.jxb.view.StarView
import com.google.android.material.tabs.TabLayout
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.fentaro.common.base.BasePageListActivity
import com.fentaro.common.base.BasePageListFragment
import com.fentaro.jxb.entity.PartyAssessmentRankBean
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** First secretaries and party-building assessment: both read the external score service. */
@RunWith(RobolectricTestRunner::class)
class ScoreServiceTest {

    /** The ranking fragment of the tab shown, once it holds [count] rows. */
    private fun ranking(screen: FragmentActivity, count: Int): BasePageListFragment<*> {
        val pager = screen.requireViewById<ViewPager2>(R.id.view_pager2)
        lateinit var shown: BasePageListFragment<*>
        assertTrue(waitFor {
            settle()
            // FragmentStateAdapter adds each page under the tag "f" plus its item id, which by
            // default is the position. This lookup therefore finds the page currently shown.
            val page = screen.supportFragmentManager.findFragmentByTag("f${pager.currentItem}") as? BasePageListFragment<*>
            // A missing or still-loading page yields false, and the wait polls again. shown keeps
            // the last page found, which is the matching one once the wait succeeds.
            page?.also { shown = it }?.let { it.isResumed && it.mAdapter.data.size == count } == true
        })
        return shown
    }

    private fun rows(page: BasePageListFragment<*>): RecyclerView = page.requireView().requireViewById(R.id.recycler_view)

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity takes the next intent off Robolectric's queue, so each start must be
        // read exactly once and in order.
        val intent: Intent = shadowOf(from).nextStartedActivity
        // Checking the component first fails with both class names rather than building the wrong
        // screen.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The rows of a score list screen, once it holds [count]. */
    private fun scores(screen: BasePageListActivity<*>, count: Int): RecyclerView {
        // settle runs on each poll so loading and binding can finish before the size is compared.
        assertTrue(waitFor { settle(); screen.mAdapter.data.size == count })
        return screen.requireViewById(R.id.recycler_view)
    }

    @Test
    fun firstSecretaryRankingScoresAndDetail() {
        signIn("admin")
        val screen = Robolectric.buildActivity(FirstSecretaryListActivity::class.java).setup().get()
        val tabs = screen.requireViewById<TabLayout>(R.id.tab_layout)
        // Waits for all three tabs to exist before their titles are read.
        assertTrue(waitFor { tabs.tabCount == 3 })
        assertEquals(listOf("驻村第一书记", "社区第一书记", "党组织书记"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        val rank = rows(ranking(screen, 2))
        // 2023 approved points: 钱进 20 + 30 (15 waiting, 2022 not counted), 冯雪 20
        assertTrue(texts(rank).containsAll(listOf("钱进", "柳岸村", "市住建局 科员", "50", "冯雪", "20")))

        tapRow(rank, 0)
        // Tapping a ranked entry opens that entry's score list.
        val list = next(screen, FirstSecretaryScoreListActivity::class.java)
        val rows = scores(list, 3) // the 2022 item lies outside the range the screen asks for
        assertTrue(texts(rows).containsAll(listOf("村集体增收", "审核状态：待审核", "产业项目引进", "积分分值：30", "2023-06-20")))

        tapRow(rows, 1)
        // Row 1 is the second score item; its detail shows the review outcome along with the item
        // itself.
        val detail = next(list, FirstSecretaryScoreDetailActivity::class.java)
        assertTrue(waitFor { texts(detail.window.decorView).containsAll(listOf("重点任务", "钱进", "市住建局 科员", "柳岸村",
            "第一书记", "产业项目引进", "30", "引进蔬菜大棚项目", "同意", "审核通过")) })
    }

    @Test
    fun organisationSecretariesOpenAssessmentItems() {
        signIn("admin")
        val screen = Robolectric.buildActivity(FirstSecretaryListActivity::class.java).setup().get()
        val tabs = screen.requireViewById<TabLayout>(R.id.tab_layout)
        assertTrue(waitFor { tabs.tabCount == 3 })
        tabs.getTabAt(2)!!.select()
        // the tab's smooth scroll does not always settle under the paused clock: land on the page
        screen.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager2).setCurrentItem(2, false)
        val rank = rows(ranking(screen, 2))
        assertTrue(texts(rank).containsAll(listOf("柳岸社区党委", "55", "西门社区党委", "28")))
        tapRow(rank, 0)
        // The third tab's rows lead to the same score-list screen, but its items open the
        // assessment detail screen, as the next call checks.
        val list = next(screen, FirstSecretaryScoreListActivity::class.java)
        tapRow(scores(list, 2), 0)
        val detail = next(list, PartyAssessmentScoreDetailActivity::class.java)
        assertTrue(waitFor { texts(detail.window.decorView).containsAll(listOf("柳岸社区党委", "服务群众", "党群服务中心建设", "25")) })
    }

    @Test
    fun partyAssessmentRankingScoresAndDetail() {
        signIn("admin")
        val screen = Robolectric.buildActivity(PartyAssessmentListActivity::class.java).setup().get()
        val tabs = screen.requireViewById<TabLayout>(R.id.tab_layout)
        assertTrue(waitFor { tabs.tabCount == 2 })
        assertEquals("社区党组织", tabs.getTabAt(0)!!.text.toString())
        val page = ranking(screen, 3)
        // Casting the adapter data exposes name and score, which arrive in descending score order.
        val units = page.mAdapter.data.map { it as PartyAssessmentRankBean }
        assertEquals(listOf("柳岸社区党委" to "55", "西门社区党委" to "28", "桂园社区党支部" to "20"), units.map { it.name to it.score })
        val rank = rows(page)
        // The first-ranked row, scored 55, shows five stars.
        assertEquals(5, rank.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<StarView>(R.id.sv).starCount)
        assertTrue(texts(rank).containsAll(listOf("柳岸社区党委", "55")))

        tapRow(rank, 0)
        // Assessment rankings open their own score-list screen rather than the first-secretary
        // one.
        val list = next(screen, PartyAssessmentScoreListActivity::class.java)
        val rows = scores(list, 2)
        assertTrue(texts(rows).containsAll(listOf("党群服务中心建设", "积分分值：25", "2023-08-16", "“三会一课”落实", "积分分值：30")))
        tapRow(rows, 1)
        val detail = next(list, PartyAssessmentScoreDetailActivity::class.java)
        assertTrue(waitFor { texts(detail.window.decorView).containsAll(listOf("积分详情", "柳岸社区党委", "组织建设",
            "“三会一课”落实", "30", "全年按时开展", "会议记录完整", "审核通过")) })
    }
}
