/*
 * Sends one test POST through rPost; the second url assignment overwrites the first, and a
 * successful response text is shown as a toast.
 */
package com.fentaro.resident.util

import pers.victor.ext.toast

object RApiHelper {

    fun test() {

        rPost {
            url = "http://203.0.113.10:8090/gw/services/smx-tenant/api/open/tenant-communities/page?pageNumber=1&pageSize=15"

            url = "http://172.19.0.107:18009/api/open/tenant-communities/page?pageNumber=1&pageSize=15"


            body = hashMapOf<String, Any>("requester" to "12")

            success {
                it.toast()
            }
        }

    }

}
