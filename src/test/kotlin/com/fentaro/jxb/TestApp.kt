package com.fentaro.jxb

import android.content.Context
import stubserver.StubServer

/**
 * The host's part for tests and the start: the backend stand-in runs on 127.0.0.1 and its address
 * is the "baseUrl" setting before the app first reads UrlManager (in App.onCreate).
 */
class TestApp : App() {
    override fun onCreate() {
        getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("baseUrl", server.baseUrl).commit()
        super.onCreate()
    }

    companion object {
        val server: StubServer by lazy { StubServer().start() }
    }
}
