/*
 * Keeps a most-recent-first list of user history entries in preferences, with at most one entry
 * per id. Every change replaces the whole list, and the setter saves it as JSON.
 */
package com.fentaro.jxb.util

import com.fentaro.common.utils.toJson
import com.fentaro.jxb.entity.UserHistoryBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.spGetString
import pers.victor.ext.spSetString

object UserHistoryDataHelper {

    private var userInfo: List<UserHistoryBean> = mutableListOf()
        get() {
            // An empty in-memory list is parsed from preferences, defaulting to an empty JSON
            // array. The result is returned without being cached, so every read re-parses until a
            // change is made.
            if (field.isEmpty()){
                val json = spGetString("userHistoryList",  "[]")
                return Gson().fromJson(json, object : TypeToken<List<UserHistoryBean>>() {}.type)
            }
            return field
        }
        set(value) {
            field = value
            spSetString("userHistoryList", value.toJson())
        }

    fun getUserHistoryList() : List<UserHistoryBean>{
        return userInfo
    }

    fun add(userHistoryBean: UserHistoryBean){
        // Example: adding a new b to [a, b, c] drops the old b and gives [b, a, c].
        val data = userInfo.filter { it.id!=userHistoryBean.id }.toMutableList()
        data.add(0, userHistoryBean)
        userInfo = data
    }


    fun delete(userHistoryBean: UserHistoryBean){
        userInfo = userInfo.filter { it.id!=userHistoryBean.id }
    }

    fun delete(id:String){
        userInfo = userInfo.filter { it.id!=id }
    }

}
