package com.fentaro.jxb

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import stubserver.StubServer

/**
 * The host's part for tests and the start: the backend stand-in runs on 127.0.0.1 and its address
 * is the "baseUrl" setting before the app first reads UrlManager (in App.onCreate). Registered for
 * every test in robolectric.properties; App.onCreate itself then runs unchanged.
 */
@Implements(App::class)
class HostApp : ShadowApplication() {
    @RealObject
    private lateinit var app: App

    @Implementation
    protected fun onCreate() {
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("baseUrl", server.baseUrl).commit()
        registerEventActions()
        reflector(AppReflector::class.java, app).onCreate()
    }

    /**
     * Debian's aapt 1 refuses ':' in an <action> name, so the resource APK's manifest carries the
     * event screens' "app:event:<tag>" actions dotted; the filters are registered here as the
     * manifest writes them.
     */
    private fun registerEventActions() {
        val manifest = File("src/main/AndroidManifest.xml").readText()
        Regex("""<activity android:name="([\w.]+)"[^>]*>\s*<intent-filter>\s*<action android:name="(app:event:\w+)"""")
            .findAll(manifest).forEach {
                shadowOf(app.packageManager).addIntentFilterForActivity(
                    ComponentName(app, it.groupValues[1]),
                    IntentFilter(it.groupValues[2]).apply { addCategory("android.intent.category.DEFAULT") })
            }
    }

    @ForType(App::class)
    interface AppReflector {
        @Direct
        fun onCreate()
    }

    companion object {
        val server: StubServer by lazy { StubServer().start() }
    }
}
