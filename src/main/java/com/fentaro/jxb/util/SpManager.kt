/*
 * Stores app settings and session values in shared preferences behind plain properties. Every
 * setter writes through to preferences. The backing field is only ever returned by the getters of
 * token, baseUrl and faceEngineActive, and only while it holds a non-empty or true value. clearAll
 * empties the store and resets those cached fields.
 */
package com.fentaro.jxb.util

import android.text.TextUtils
import com.fentaro.common.utils.AppBuildConfig
import pers.victor.ext.spClearAll
import pers.victor.ext.spGetBoolean
import pers.victor.ext.spGetInt
import pers.victor.ext.spGetString
import pers.victor.ext.spSetBoolean
import pers.victor.ext.spSetInt
import pers.victor.ext.spSetString

object SpManager {

    /**
     * The getter always reads preferences, so the field written by the setter is never returned.
     * The same holds for authSuccess and env.
     */
    var debug: Boolean = false
        get() = spGetBoolean("debug", false)
        set(value) {
            field = value
            spSetBoolean("debug", value)
        }

    var authSuccess: Boolean = false
        get() = spGetBoolean("authSuccess", false)
        set(value) {
            field = value
            spSetBoolean("authSuccess", value)
        }

    /**
     * A true cached value is returned directly. False falls through to preferences, so a stored
     * true is still seen after a restart.
     */
    var faceEngineActive: Boolean = false
        get() {
            if (!field) {
                return spGetBoolean("faceEngineActive")
            }
            return field
        }
        set(value) {
            field = value
            spSetBoolean("faceEngineActive", value)
        }

    /**
     *  用户token
     */
    var token: String = ""
        get() = if (TextUtils.isEmpty(field)) spGetString("token") else field
        set(value) {
            field = value
            spSetString("token", value)
        }


    /**
     * An empty field triggers a read from preferences, so an empty string is never served from the
     * cache.
     */
    var baseUrl: String = ""
        get() = if (TextUtils.isEmpty(field)) spGetString("baseUrl") else field
        set(value) {
            field = value
            spSetString("baseUrl", value)
        }


    /**
     * When nothing is saved, the default comes from AppBuildConfig's env. The initial -1 is never
     * returned.
     */
    var env: Int = -1
        get() = spGetInt("env", AppBuildConfig.instance.env)
        set(value) {
            field = value
            spSetInt("env", value)
        }


    /**
     * The backing fields are reset too, so token, baseUrl and the face flag set earlier in this
     * process are not returned afterwards.
     */
    fun clearAll(){
        // The setters below run after the clear, so token, baseUrl and faceEngineActive are
        // written back as empty or false entries.
        spClearAll()
        token = ""
        baseUrl = ""
        faceEngineActive = false
    }

}
