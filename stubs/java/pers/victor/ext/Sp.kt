// Stand-in for the pers.victor.ext Kotlin extension library, which no registry here serves: reads and
// writes the app's default shared preferences ("<package>_preferences") through the context given to
// Ext.with.
@file:JvmName("SpExt")

package pers.victor.ext

import android.content.Context
import android.content.SharedPreferences

private val sp: SharedPreferences
    get() = Ext.ctx.getSharedPreferences(Ext.ctx.packageName + "_preferences", Context.MODE_PRIVATE)

fun spGetString(key: String, default: String = ""): String = sp.getString(key, default) ?: default

fun spGetInt(key: String, default: Int): Int = sp.getInt(key, default)

fun spGetBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

fun spSetString(key: String, value: String) = sp.edit().putString(key, value).apply()

fun spSetInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

fun spSetBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

fun spClearAll() = sp.edit().clear().apply()
