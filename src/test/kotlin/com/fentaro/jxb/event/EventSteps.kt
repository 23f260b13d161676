package com.fentaro.jxb.event

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.TestSupport
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.EventRoutes
import java.time.Duration

/** Steps shared by the event tests. */
object EventSteps {
    val events get() = EventRoutes.store(TestSupport.server.state)

    /** The events and messages as the data file has them (other tests may have acted on them). */
    fun fresh() = EventRoutes.reset(TestSupport.server.state)

    /** Like TestSupport.waitFor, but lets the clock run too (tab scrolls, posted layouts). */
    fun pump(done: () -> Boolean = { true }): Boolean = TestSupport.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** The row views a RecyclerView shows now. */
    fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** The activity started last since the previous call, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
