/*
 * Carries one community demand record between Android components as a Parcelable: mostly nullable
 * strings, a required id, and two nullable lists of OperationItemBean. Parcel data is read back by
 * position, so writeToParcel and CREATOR.createFromParcel must visit the fields in exactly the
 * same order. Nested items are handed to OperationItemBean's own write and create methods, so
 * those two must also mirror each other. Adding, removing or reordering a field means changing the
 * constructor, the writer and the reader together.
 */
package com.fentaro.jxb.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel builds this by position, so inserting or moving a constructor parameter
 * silently shifts every later argument there.
 */
data class CommunityDemandBean(
    var category: String?,
    var category_dictText: String?,
    var claim: List<OperationItemBean>?,
    var community: String?,
    var community_dictText: String?,
    var content: String?,
    var createBy: String?,
    var createTime: String?,
    var current: String?,
    var endTime: String?,
    var feedbacks: List<OperationItemBean>?,
    var id: String,
    var number: String?,
    var numberRecruits: String?,
    var requireStatus: String?,
    var requireStatus_dictText: String?,
    var startTime: String?,
    var state: String?,
    var state_dictText: String?,
    var street: String?,
    var street_dictText: String?,
    var sysOrgCode: String?,
    var time: String?,
    var title: String?,
    var updateBy: String?,
    var updateTime: String?,
    var userId: String?,
    var userId_dictText: String?
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(category_dictText)
        // Lists are written as a presence flag, then size and items
        if (claim == null) {
            // A 0 flag means null; an empty list writes 1 then size 0, so an empty list comes back
            // as an empty list rather than null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(claim!!.size)
            claim!!.forEach {
                // Each item writes its fields inline into this same parcel, so the reader must
                // consume exactly these bytes before reading community.
                it.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(community)
        parcel.writeString(community_dictText)
        parcel.writeString(content)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeString(current)
        parcel.writeString(endTime)
        if (feedbacks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feedbacks!!.size)
            feedbacks!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        // id is declared non-null, so it is always written as a real string; the reader depends on
        // this.
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeString(numberRecruits)
        parcel.writeString(requireStatus)
        parcel.writeString(requireStatus_dictText)
        parcel.writeString(startTime)
        parcel.writeString(state)
        parcel.writeString(state_dictText)
        parcel.writeString(street)
        parcel.writeString(street_dictText)
        parcel.writeString(sysOrgCode)
        parcel.writeString(time)
        parcel.writeString(title)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        parcel.writeString(userId)
        parcel.writeString(userId_dictText)
    }

    /**
     * 0 declares that no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CommunityDemandBean> {
        override fun createFromParcel(parcel: Parcel): CommunityDemandBean {
            val category = parcel.readString()
            val categoryDic = parcel.readString()
            // Any flag other than 0 is read as "list present"; the size comes next, e.g. flag 1,
            // size 2 means two OperationItemBean reads follow.
            val claim =if(parcel.readInt() == 0){
                null
            }else{
                val size = parcel.readInt()
                val items: MutableList<OperationItemBean> = mutableListOf()
                // With size 0 the loop does not run and an empty list is returned.
                for (i in 0  until size){
                    items.add(OperationItemBean.createFromParcel(parcel))
                }
                items
            }
            val community = parcel.readString()
            val communityDic = parcel.readString()
            val content = parcel.readString()
            val createBy = parcel.readString()
            val createTime  = parcel.readString()
            val current = parcel.readString()
            val endTime = parcel.readString()
            val feedback = if(parcel.readInt() == 0){
                null
            }else{
                val size = parcel.readInt()
                val items : MutableList<OperationItemBean> = mutableListOf()
                for(i in 0 until size){
                    items.add(OperationItemBean.createFromParcel(parcel))
                }
                items
            }
            // If the stream is out of step with the writer and a null string is read here, this
            // throws a NullPointerException.
            val id = parcel.readString()!!
            val number = parcel.readString()
            val numberRecruits = parcel.readString()
            val requireStatus = parcel.readString()
            val requireStatus_dictText = parcel.readString()
            val startTime = parcel.readString()
            val state = parcel.readString()
            val state_dictText = parcel.readString()
            val street = parcel.readString()
            val street_dictText = parcel.readString()
            val sysOrgCode = parcel.readString()
            val time = parcel.readString()
            val title = parcel.readString()
            val updateBy = parcel.readString()
            val updateTime = parcel.readString()
            val userId = parcel.readString()
            val userIDDic = parcel.readString()
            // Arguments follow the constructor order; the local names differ from the field names
            // but each one lines up by position.
            return CommunityDemandBean(category,categoryDic,claim,community,communityDic,content,createBy,createTime,current,endTime,feedback,id,number,numberRecruits,requireStatus,requireStatus_dictText,startTime,state,state_dictText,street,street_dictText,sysOrgCode,time,title,updateBy,updateTime,userId,userIDDic)
        }

        /**
         * Used by the framework to make typed arrays; every slot starts out null.
         */
        override fun newArray(size: Int): Array<CommunityDemandBean?> {
            return arrayOfNulls(size)
        }
    }
}
