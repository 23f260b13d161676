/*
 * Holds one event's detail record as nullable fields, where only the id is non-null. Two helpers
 * read single fields: one turns the nonCompliantClaims code into a flag, and the other builds the
 * confirmation text shown before closing the case, worded by dissatisfiedCount.
 */
package com.fentaro.jxb.entity

import com.blankj.utilcode.util.ObjectUtils
import java.io.Serializable

/**
 * Implements Serializable, so every value in these fields, including the List<Any> elements, must
 * be serializable for serialization to succeed.
 */
data class EventDetailBean(
    val address: String?,
    val backOrgCodeNames: String?,
    val canCbOrgCodes: List<Any>?,
    val cantCbOrgCodes: List<Any>?,
    val contactPerson: String?,
    val contactWay: String?,
    val coordinate: String?,
    val dealOrgNames: String?,
    val dealRedLimitTime: String?,
    val description: String?,
    val reportTypeName:String?,
    val enterpriseName: String?,
    val eventCategory: String?,
    val eventCategoryFullName: String?,
    val eventName: String?,
    val eventNumber: String?,
    val eventRecords: List<EventProcessRecordBean>?,
    val eventSource: String?,
    val eventSourceName: String?,
    val eventType: String?,
    val gridOrgCode: String?,
    val gridOrgCodeName: String?,
    val id: String,
    val isReply: Boolean = false,
    val isSecret: Boolean = false,
    val leadOrgCode: String?,
    val qtOrgCodeName: String?,
    val orgCodeBy: String?,
    val orgCodeByName: String?,
    val qtOrgCode: String?,
    val registrationTime: String?,
    val reportAttachment: String?,
    val reportBy: String?,
    val reportTime: String?,
    val socialCreditCode: String?,
    val status: String?,
    val statusName: String?,
    val subs: List<EventDealOrgBean>?,
    val title: String?,
    val zrOrgCode: String?,
    val zrOrgCodeName: String?,
    val btnPermission: Set<String>?,
    val nonCompliantClaims: Int=0,
    val dissatisfiedCount: Int? = null,
    val audioAttachment: String? = null,
    val audioDuration: String? = null,
    val sqNature:String?=null,
    val sqNatureName:String?=null,
    val qyContactTime:String?=null,
    ) : Serializable{

    // Only the exact code 2 gives true; the default 0 and any other value give false.
    fun isNonCompliantClaims():Boolean{
        return nonCompliantClaims==2
    }

    // A null count gives only the manual-close question. Any non-null count, zero included, gives
    // the count sentence followed by the appeal clause.
    fun getCompleteDialogTip(): String {
        return buildString {
            if (ObjectUtils.isEmpty(dissatisfiedCount)) {
                append("是否手动结案？")
            } else {
                append("连续第" + dissatisfiedCount + "次不满意评价,")
                // The !! cannot fail here, because ObjectUtils.isEmpty returned false, so the
                // count is non-null. A count of 2 allows an appeal after closing, while 1 or 0
                // does not.
                append(if (dissatisfiedCount!! > 1) "结案后可进行申诉，" else "结案后不可进行申诉，")
                append("确定结案吗？")
            }
        }
    }
}
