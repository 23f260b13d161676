package com.fentaro.jxb.community

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.CommunityRoutes
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.util.MapHelper
import java.io.ByteArrayOutputStream
import java.time.Duration

/** What the community tests do on screen: let frames and the click debounce pass, find and tap views. */
object Screen {
    val store get() = CommunityRoutes.store(TestSupport.server)

    /** Runs the frames and replies due. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /** Taps [view] after BaseActivity's 300 ms click debounce (wall-clock) has passed. */
    fun tap(view: View) {
        settle()
        Thread.sleep(310)
        view.performClick()
        settle()
    }

    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun find(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text] (or its row) once it is there (lists and pop-ups fill after a reply). */
    fun tapText(root: View, text: String) {
        TestSupport.waitFor { settle(); find(root, text) != null }
        val shown: View = assertFound(find(root, text), text)
        tap(generateSequence(shown) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: shown)
    }

    /** Taps the row of [rv] at [position], scrolling it into view first. */
    fun tapRow(rv: RecyclerView, position: Int) {
        rv.scrollToPosition(position)
        settle()
        tap(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Takes a photo in the capture chooser [activity] shows: the camera writes a small PNG where
     * it was asked to and reports success. Returns the PNG's bytes.
     */
    fun takePhoto(activity: Activity): ByteArray {
        // FileProvider keeps each authority's roots in a static map, and every test has its own cache folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        dialog().requireViewById<View>(R.id.tv_take_photo).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        activity.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(png) }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        return png
    }

    /**
     * A location fix, recorded as MapHelper's my-location callback records it. The map's own fix
     * never comes here: map2d's my-location needs the AMap location SDK, which the build lacks.
     */
    fun locate(latitude: Double, longitude: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude }
        MapHelper.mCurrentLocation = fix
        MapHelper.currentLocationLiveData.postValue(fix)
    }

    /**
     * The link the map helper of [screen] (its `mMapHelper`) opened last in its off-screen WebView
     * (`mWebView`), where MapHelper opens a shared route; null before one is opened.
     */
    fun routeOpened(screen: Any): String? {
        fun lazy(owner: Any, name: String) =
            owner.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(owner) as Lazy<*>
        val helper = lazy(screen, "mMapHelper").takeIf { it.isInitialized() }?.value ?: return null
        val web = lazy(helper, "mWebView").takeIf { it.isInitialized() }?.value as WebView? ?: return null
        return shadowOf(web).lastLoadedUrl
    }

    fun popupRoot(): View = Shadow.extract<ShadowApplication>(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    private fun <T> assertFound(value: T?, what: String): T {
        assertNotNull("shown: $what", value)
        return value!!
    }
}
