package com.fentaro.jxb

import android.content.Context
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
        reflector(AppReflector::class.java, app).onCreate()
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
