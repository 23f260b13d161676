/*
 * Fetches dictionary lists and score details from a scoring server over POST and passes the parsed
 * results to caller callbacks. Each method sets up the `http` block with a URL, POST and an
 * optional body. On success, Gson parses the JSON into a generic response wrapper, and the
 * callback runs only when the wrapper's list or data is non-null. Failures show a toast and never
 * call the callback. Every request dismisses the current activity's loading dialog on both
 * outcomes, but only the two detail methods show it first.
 */
package com.fentaro.jxb.util

import com.fentaro.common.http.HttpType
import com.fentaro.common.http.http
import com.fentaro.jxb.entity.DictItemBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.ActivityMgr
import pers.victor.ext.toast

object YunFanHelper {

    const val FIRST_SECRETARY_SPECIAL_TYPE = "28702509"
    /**
     * Sent under the body key "dzzid" by getFirstSecretaryTypeList.
     */
    const val DZZID = "43154"
    /**
     * Sent under the body key "userid" by getSecretaryScoreDetail.
     */
    const val USER_ID = "YOUR_USER_ID"

    /**
     * Each endpoint is BASE_URL plus a path and query, joined at compile time because all parts
     * are constants.
     */
    object Url {
        const val BASE_URL = "http://partyscore.example"
        const val LIST_FIRST_SECRETARY_RANK = BASE_URL + "/mobileRuralDevelop/default.do?method=queryIntegralRanking"
        const val GET_FIRST_SECRETARY_SCORE = BASE_URL + "/mobileRuralDevelop/default.do?method=getIntegralDetail"
        const val LIST_FIRST_SECRETARY_TYPE = BASE_URL + "/mobileRuralDevelop/default.do?method=queryIntegralType"
        const val LIST_FIRST_SECRETARY_SCORE = BASE_URL + "/mobileRuralDevelop/default.do?method=queryIntegralList"
        const val LIST_ORG_TYPE = BASE_URL + "/mobileDjkh/default.do?method=queryJfpmTjtype"
        const val LIST_PARTY_ASSESSMENT_RANK = BASE_URL + "/mobileDjkh/default.do?method=queryJfpmList"
        const val GET_PARTY_ASSESSMENT_SCORE = BASE_URL + "/mobileDjkh/default.do?method=showDjkhDetail"
        const val GET_COMMUNITY_SCORE = BASE_URL + "/mobileDjkh/default.do?method=showDjkhDetail"
        const val LIST_COMMUNITY_SCORE = BASE_URL + "/mobileDjkh/default.do?method=getJfpmDetail"
        const val LIST_PARTY_ASSESSMENT_SCORE = BASE_URL + "/mobileDjkh/default.do?method=getJfpmDetail"
    }

    /**
     * Sends no body and shows no dialog, so it can only dismiss a dialog the caller opened.
     */
    fun getPartyOrgTypeList(success: (List<DictItemBean>) -> Unit) {
        http {
            url = Url.LIST_ORG_TYPE
            httpType = HttpType.POST
            success { result ->
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
                // The anonymous TypeToken subclass keeps the nested generic types at runtime,
                // since they are erased from a plain class literal.
                val entity = Gson().fromJson<YBaseListResponseEntity<HashMap<String, String>>>(result, object : TypeToken<YBaseListResponseEntity<HashMap<String, String>>>() {}.type)
                // A null resultList means the callback is skipped, while an empty list still calls
                // it. For example, {"mc":"A"} maps to DictItemBean("A", "") because a missing "dm"
                // becomes an empty string.
                entity.resultList?.let { list ->
                    success(list.map { DictItemBean(it["mc"], it["dm"] ?: "") })
                }
            }
            // The error is shown to the user, and the callback is never invoked.
            fail {
                toast(it.errorMessage)
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
            }
        }
    }

    /**
     * Follows the same parse and dismiss path as getPartyOrgTypeList, but sends DZZID in the body.
     */
    fun getFirstSecretaryTypeList(success: (List<DictItemBean>) -> Unit) {
        http {
            url = Url.LIST_FIRST_SECRETARY_TYPE
            httpType = HttpType.POST
            body = hashMapOf("dzzid" to DZZID)
            success { result ->
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
                val entity = Gson().fromJson<YBaseListResponseEntity<HashMap<String, String>>>(result, object : TypeToken<YBaseListResponseEntity<HashMap<String, String>>>() {}.type)
                entity.resultList?.let { list ->
                    success(list.map { DictItemBean(it["mc"], it["dm"] ?: "") })
                }
            }
            fail {
                toast(it.errorMessage)
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
            }
        }
    }

    fun getPartyScoreDetail(type: String, id: String, success: (YScoreDetailBean) -> Unit) {
        // Shown before the request so that the dismiss calls in both branches close it.
        ActivityMgr.currentBaseActivity()?.showLoadingDialog()
        http {
            url = Url.GET_PARTY_ASSESSMENT_SCORE
            httpType = HttpType.POST
            body = HashMap<String, Any>().apply {
                put("ywlx", type)
                put("guid", id)
            }
            success { result ->
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
                val entity = Gson().fromJson<YBaseResponseEntity<YScoreDetailBean>>(result, object : TypeToken<YBaseResponseEntity<YScoreDetailBean>>() {}.type)
                // If data is null, the callback never runs, but the dialog has already been
                // dismissed.
                entity.data?.let(success)
            }
            fail {
                toast(it.errorMessage)
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
            }
        }
    }

    fun getSecretaryScoreDetail(type: String, id: String, success: (YSecretaryScoreDetailBean) -> Unit) {
        ActivityMgr.currentBaseActivity()?.showLoadingDialog()
        http {
            url = Url.GET_FIRST_SECRETARY_SCORE
            httpType = HttpType.POST
            // The `type` argument goes under the key "lrr" and `id` under "cx_guid". The body key
            // "type" is always the fixed value "jfpm".
            body = HashMap<String, Any>().apply {
                put("lrr", type)
                put("cx_guid", id)
                put("type", "jfpm")
                put("userid", USER_ID)
            }
            success { result ->
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
                val entity = Gson().fromJson<YBaseResponseEntity<YSecretaryScoreDetailBean>>(result, object : TypeToken<YBaseResponseEntity<YSecretaryScoreDetailBean>>() {}.type)
                entity.data?.let(success)
            }
            fail {
                toast(it.errorMessage)
                ActivityMgr.currentBaseActivity()?.dismissLoadingDialog()
            }
        }
    }
}
