// Stand-in for the pers.victor.ext Kotlin extension library (Victor's "Ext"), which no registry here
// serves. Written from the app's call sites: it keeps the application context given to Ext.with,
// tracks the app's activities, and offers toasts, colours, drawables, inflation and dp sizes built on
// that context.
package pers.victor.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/** Holds the application context that the context-free helpers below use. */
@SuppressLint("StaticFieldLeak")
object Ext {
    lateinit var ctx: Application
        private set

    fun with(app: Application) {
        ctx = app
    }
}

/** The activities added (in their onCreate) and not yet removed, oldest first. */
object ActivityMgr {
    private val list = mutableListOf<Activity>()

    fun add(activity: Activity) {
        if (activity !in list) list.add(activity)
    }

    fun remove(activity: Activity) {
        list.remove(activity)
    }

    /** A copy, so callers may finish activities while iterating. */
    fun activities(): List<Activity> = list.toList()

    /** The most recently added activity still tracked. */
    fun current(): Activity? = list.lastOrNull()
}

/** Shows a toast; from a background thread it is posted to the main thread. */
fun toast(msg: String, isShort: Boolean = true) {
    val show = { Toast.makeText(Ext.ctx, msg, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

/** Toasts the receiver's toString(). */
fun Any.toast(isShort: Boolean = true) = toast(toString(), isShort)

fun findColor(@ColorRes id: Int): Int = ContextCompat.getColor(Ext.ctx, id)

fun findDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Ext.ctx, id)

/** Inflates with the application context. */
fun inflate(@LayoutRes layoutId: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View =
    LayoutInflater.from(Ext.ctx).inflate(layoutId, root, attachToRoot)

/** dp to whole pixels, rounded. */
val Int.dp: Int
    get() = (this * Ext.ctx.resources.displayMetrics.density + 0.5f).toInt()

/** dp to pixels as a Float. */
@JvmName("getDpFloat")
fun getDp(value: Int): Float = value * Ext.ctx.resources.displayMetrics.density
