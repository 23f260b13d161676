package com.fentaro.jxb

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start: launches the manifest's launcher activity as a home screen would, lets the looper run,
 * follows the screen it hands on to, writes target/screenshots/launch.png and prints which screen
 * it shows. Run as `mvn -q test -Dtest=LaunchApp` (not part of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        var cls = Class.forName(intent.component!!.className) as Class<out Activity>
        var controller = Robolectric.buildActivity(cls, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // the screen the launcher activity handed on to, if any
        shadowOf(controller.get()).nextStartedActivity?.let { next ->
            @Suppress("UNCHECKED_CAST")
            cls = Class.forName(next.component!!.className) as Class<out Activity>
            controller = Robolectric.buildActivity(cls, next).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val out = File(System.getProperty("launch.screenshot", "target/screenshots/launch.png"))
        Screenshots.capture(controller.get(), out)
        println("LaunchApp: the app shows ${cls.name}, screenshot ${out.absolutePath} (${out.length()} bytes)")
    }
}

object LaunchMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
