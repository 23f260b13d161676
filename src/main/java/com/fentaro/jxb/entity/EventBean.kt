/*
 * Holds one reported event with its text fields; only eventNumber, eventType and id are non-null.
 * formatEventType derives a display label from the dictionary text of the type.
 */
package com.fentaro.jxb.entity

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.jxb.util.Constants

data class EventBean(
    val address: String?,
    val contactPerson: String?,
    val coordinate: String?,
    val description: String?,
    val eventCategory: String?,
    val eventCategoryFullName: String?,
    val eventNumber: String,
    val eventType: String,
    val eventType_dictText: String?,
    val gridOrgCode: String?,
    val id: String,
    val orgCodeBy: String?,
    val orgCodeBy_dictText: String?,
    val reportAttachment: String?,
    val reportTime: String?,
    val status: String?,
    val statusName: String?
) {
     // Type labels of types ordered after the law type are cut to four characters
     val formatEventType: String
         get() {
             // eventType is a String, so this comparison is lexicographic, not numeric. For
             // example, a six-character label past that point becomes its first four characters
             // plus an ellipsis.
             return if (eventType > Constants.EVENT_TYPE_LAW && ObjectUtils.isNotEmpty(eventType_dictText) && eventType_dictText!!.length > 4) {
                 "${eventType_dictText.substring(0,4)}…"
             } else {
                 // A null label shows as an empty string.
                 eventType_dictText ?: ""
             }
         }
}
