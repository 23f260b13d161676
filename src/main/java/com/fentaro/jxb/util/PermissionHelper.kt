/*
 * Fetches the permission data from the server and keeps three derived collections: the app menu
 * entries, the actions starting with app:, and the event-action tags. Each collection is held in
 * memory and also saved to preferences. When a collection is empty in memory, its getter reloads
 * the saved JSON, so checks keep working after a restart once loadPermission has succeeded. The
 * same response also sets the user identity through CurrentUserHelper.
 */
package com.fentaro.jxb.util

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.http
import com.fentaro.common.http.UrlManager
import com.fentaro.common.utils.err
import com.fentaro.common.utils.toJson
import com.fentaro.jxb.entity.ActionAuth
import com.fentaro.jxb.entity.AuthBean
import com.fentaro.jxb.entity.Menu
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.spGetString
import pers.victor.ext.spSetString

/**
 * 根据 权限列表 中，根据 component 判断是否具有权限
 */
object PermissionHelper{
    var PREFIX_APP: String = "app:"
    /**
     * Built from PREFIX_APP when the object is initialised, giving app:event:. Reassigning
     * PREFIX_APP later does not change this value.
     */
    val PREFIX_EVENT_ACTION = "$PREFIX_APP" + "event:"

    private val CLIENT = "client"
    private val IDENTITY = "identity"


    /**
     * An empty in-memory list is reloaded from the copy saved under "permissionList", so
     * permissions survive a process restart; with nothing saved it stays empty. Assigning writes
     * through to preferences.
     */
    var menuPermissionList: List<Menu> = listOf()
        get() = if (ObjectUtils.isEmpty(field)) {
            val json = spGetString("permissionList")
            Gson().fromJson<List<Menu>>(json, object : TypeToken<List<Menu>>() {}.type) ?: field
        } else field
        set(value) {
            field = value
            spSetString("permissionList", value.toJson())
        }


    /**
     * Uses the same reload-when-empty and write-through pattern as menuPermissionList, under the
     * key actionAuthList.
     */
    var actionAuthList: List<ActionAuth> = listOf()
        get() = if (ObjectUtils.isEmpty(field)) {
            val json = spGetString("actionAuthList")
            Gson().fromJson<List<ActionAuth>>(json, object : TypeToken<List<ActionAuth>>() {}.type) ?: field
        } else field
        set(value) {
            field = value
            spSetString("actionAuthList", value.toJson())
        }


    /**
     * Holds action strings with the event prefix removed, so app:event:add is stored as add. Saved
     * under actionTagList.
     */
    var eventActionTagSet : Set<String> = setOf()
        get() = if (ObjectUtils.isEmpty(field)) {
            val json = spGetString("actionTagList")
            Gson().fromJson<Set<String>>(json, object : TypeToken<Set<String>>() {}.type) ?: field
        } else field
        set(value) {
            field = value
            spSetString("actionTagList", value.toJson())
        }


    /**
     * Expects the tag without the prefix, matching what loadPermission stores.
     */
    fun hasEventActionPermission(action:String) : Boolean{
        return eventActionTagSet.contains(action)
    }

    /**
     * Matches on component exactly. A list that is empty both in memory and in preferences gives
     * false.
     */
    fun hasMenuPermission(menuPermission: String) : Boolean{
        return menuPermissionList.find {
            it.component == menuPermission
        }!=null
    }


    fun loadPermission(success: (()->Unit)?=null){
        http {
            url = UrlManager.LIST_PERMISSION
            success{
                json->
                val entity : BaseResponseEntity<AuthBean> = Gson().fromJson(json, object : TypeToken<BaseResponseEntity<AuthBean>>() {}.type)
                entity.result?.let {

                    // Only the first menu named app is used, and its children become the menu
                    // list. If no such menu exists, the previous menu list is kept rather than
                    // cleared.
                    val appList = it.menu?.filter { it -> it.name == "app" }
                    if (ObjectUtils.isNotEmpty(appList)){
                        menuPermissionList = appList!![0].children ?: listOf()
                    }

                    // Unlike the menu list, this is replaced even when auth is null, and it then
                    // becomes empty.
                    actionAuthList = it.auth?.filter {it-> it.action.startsWith(PREFIX_APP) } ?: listOf()

                    // Reads actionAuthList back through its getter, so the tags come from the list
                    // just assigned. If that list is empty, the getter reloads the saved copy,
                    // which the setter has just written as empty.
                    eventActionTagSet = actionAuthList
                        .filter { it -> it.action.startsWith(PREFIX_EVENT_ACTION) }
                        .map { it -> it.action.replace(PREFIX_EVENT_ACTION, "") }
                        .toSet()

                    // 设置用户身份
                    updateUserIdentity(it.menu?.find{
                        // 这里写死惹，简单高效~
                        it.component == "layouts/UserGroup"
                    })


                    // Called only when the response has a result. A null result or a failed
                    // request never invokes it.
                    success?.invoke()
                }

            }
            fail {
                // A failure is only logged, and every collection keeps its previous value.
                err("获取权限列表失败：$it")
            }
        }
    }


    /**
     * Uses the first child's component as the identity type. A missing menu, or one with no
     * children, leaves the identity unchanged.
     */
    private fun updateUserIdentity(menu: Menu?){
        if (menu!=null && !ObjectUtils.isEmpty(menu.children)){
            CurrentUserHelper.setIdentityType( menu.children!![0].component!!)
        }
    }
}
