/*
 * Fetches street and community department lists and dictionary item lists over HTTP, parses each
 * JSON reply into a BaseResponseEntity with Gson, and hands its result list to the caller's
 * callback. The street, event type and event search status lists are held in WeakReference fields.
 * A later call reuses a list while it is still reachable elsewhere and fetches it again once it
 * has been collected. Both event lists go through getDictItemList with a private code, and the
 * public DICT constants are codes for other callers to pass to it. A failed request shows a toast
 * and skips the callback.
 */
package com.fentaro.jxb.util

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.jxb.entity.DepartBean
import com.fentaro.jxb.entity.DictItemBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import pers.victor.ext.toast

object BaseApiHelper {
    /**
     * 街道列表
     */
    internal var STREET_LIST: WeakReference<List<DepartBean>>? = null

    /**
     * 事件类型列表
     */
    private val CODE_EVENT_TYPE = "event_type_app"
    internal var EVENT_TYPE_LIST: WeakReference<List<DictItemBean>>? = null

    /**
     * 事件搜索状态列表
     */
    private val CODE_EVENT_SEARCH_STATUS = "app_search_status"
    internal var EVENT_SEARCH_STATUS_LIST: WeakReference<List<DictItemBean>>? = null

    /**
     *通用需求-用工类型字典标识
     */
    val DICT_COMMUNITY_DEMAND_REQUIRE_TYPE = "require_type"
    /**
     *通用需求-需求状态字典标识
     */
    val DICT_COMMUNITY_DEMAND_REQUIRE_STATE = "require_state"
    /**
     * 通用需求-认领状态字典标识
     */
    val DICT_COMMUNITY_DEMAND_REQUIRE_STATUS = "require_status"

    /**
     * 签到类型字典标识
     */
    val DICT_CHECK_IN_TYPE = "registration_method"

    /**
     * 党员事件-其他类型字典标识
     */
    val DICT_EVENT_OTHER_TYPE = "event_type_other_appeal"

    /**
     * 合作方向字典标识
     */
    val DICT_RED_PARTNER_DIRECTION = "direction_cooperation"

    /**
     * 流入党员-人员类别的字典标识
     */
    val DICT_FLOW_MEMBER_PERSON_CATEGORY = "personnel_category"

    /**
     * 获取街道列表
     */
    fun getStreetDepartList(success: (data: List<DepartBean>) -> Unit) {
        // Reads the reference once so that the emptiness check and the callback use the same
        // object.
        val cached = STREET_LIST?.get()
        // ObjectUtils.isEmpty is true for a null or empty list, so an empty server result is
        // fetched again on every call.
        if (ObjectUtils.isEmpty(cached)) {
            http {
                url = UrlManager.LIST_STREET_DEPART

                success {
                    val type = object : TypeToken<BaseResponseEntity<List<DepartBean>>>() {}.type
                    val bean = Gson().fromJson<BaseResponseEntity<List<DepartBean>>>(it, type)

                    // A reply whose result is null neither caches the list nor calls back.
                    bean.result?.let { list ->
                        STREET_LIST = WeakReference(list)
                        success.invoke(list)
                    }
                }

                fail {
                    it.toast()
                }
            }
        }else{
            // The cached list is non-null here because the emptiness check just failed.
            success.invoke(cached!!)
        }
    }

    /**
     * 搜索社区部门列表
     *
     * @param departName 部门名
     */
    fun searchCommunityDepartList(departName: String, success: (data: List<DepartBean>) -> Unit) {
        // Not cached: each search sends departName as a query parameter to the server.
        http {
            url = UrlManager.LIST_COMMUNITY_DEPART
            querys = hashMapOf("departName" to departName)

            success {
                val type = object : TypeToken<BaseResponseEntity<List<DepartBean>>>() {}.type
                val bean = Gson().fromJson<BaseResponseEntity<List<DepartBean>>>(it, type)

                bean.result?.let { list ->
                    success.invoke(list)
                }
            }

            fail {
                it.toast()
            }
        }
    }

    /**
     * 获取事件类型列表
     */
    fun getEventTypeList(success: (data: List<DictItemBean>) -> Unit) {
        // Uses the same cache scheme as the street list, filled from the event type dictionary
        // code.
        if (ObjectUtils.isEmpty(EVENT_TYPE_LIST?.get())) {
            getDictItemList(CODE_EVENT_TYPE) {
                EVENT_TYPE_LIST = WeakReference(it)
                success.invoke(it)
            }
        }else{
            success.invoke(EVENT_TYPE_LIST!!.get()!!)
        }
    }

    /**
     * 获取事件搜索状态列表
     */
    fun getEventSearchStatusList(success: (data: List<DictItemBean>) -> Unit) {
        if (ObjectUtils.isEmpty(EVENT_SEARCH_STATUS_LIST?.get())) {
            getDictItemList(CODE_EVENT_SEARCH_STATUS) {
                EVENT_SEARCH_STATUS_LIST = WeakReference(it)
                success.invoke(it)
            }
        }else{
            success.invoke(EVENT_SEARCH_STATUS_LIST!!.get()!!)
        }
    }

    /**
     * 获取字典项目列表
     *
     * @param code 标识
     */
    fun getDictItemList(code: String, success: (data: List<DictItemBean>) -> Unit) {
        // Sends the code as the "code" query parameter and caches nothing, so the two event list
        // methods keep their own cache.
        http {
            url = UrlManager.LIST_DICT_ITEM_BY_CODE
            querys = hashMapOf("code" to code)

            success {
                val type = object : TypeToken<BaseResponseEntity<List<DictItemBean>>>() {}.type
                val bean = Gson().fromJson<BaseResponseEntity<List<DictItemBean>>>(it, type)

                // As with the department lists, a null result means success is never invoked.
                bean.result?.let { list ->
                    success.invoke(list)
                }
            }

            fail {
                it.toast()
            }
        }
    }
}
