/*
 * A Parcelable record for a party organization shown on a map. latLng is parsed from jwd on every
 * read, and it feeds distance, which wraps the straight-line distance from the current location so
 * lists can sort with unknown distances last. markerIconRes and infoWindowDesc supply the marker
 * icon and popup text. The eleven fields travel through Parcel strictly by position.
 */
package com.fentaro.jxb.entity

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.maps2d.model.LatLng
import com.fentaro.jxb.R
import com.fentaro.jxb.util.MapHelper

/**
 * 党组织（地图）
 */
data class PartyOrgBean(
    var orgName: String?,
    var orgType_dictText: String?,
    var street_dictText: String?,
    var secretary: String?,
    var telephone: String?,
    var householdNumber: String?,
    var partyMember: String?,
    var twoDimensionalCode: String?,
    var introduction: String?,
    var honor: String?,
    // 经纬度文本："经度,纬度"
    var jwd: String?
) : Parcelable {

    /**
     * 由 jwd 解析的坐标，格式不对时为 null
     */
    val latLng: LatLng?
        get() {
            // Splits on either ASCII or full-width commas and drops pieces that are not numbers.
            // "120.1,30.2" gives two parts, while "abc,30.2" leaves one and so returns null.
            val parts = jwd?.split(",", "，")?.mapNotNull { it.trim().toDoubleOrNull() } ?: return null
            if (parts.size != 2) return null
            // jwd holds longitude first but LatLng takes latitude first, so the two parts are
            // swapped.
            return LatLng(parts[1], parts[0])
        }

    /**
     * 到当前位置的距离，未定位或无坐标时排在最后
     */
    val distance: Distance
        get() = Distance(latLng?.let { MapHelper.calculateLineDistanceFromHere(it) })

    val markerIconRes: Int
        get() = R.drawable.ic_location_blue

    val infoWindowDesc: String?
        get() = "党组织书记：${secretary ?: ""}\n联系方式：${telephone ?: ""}"

    class Distance(val meters: Float?) : Comparable<Distance> {
        override fun compareTo(other: Distance): Int {
            // A null distance compares as Float.MAX_VALUE, so unknown distances sort after every
            // known one and tie with each other.
            return (meters ?: Float.MAX_VALUE).compareTo(other.meters ?: Float.MAX_VALUE)
        }

        override fun toString(): String {
            return when {
                meters == null -> "--"
                // Values under 1000 are truncated to whole metres, so 850.7 gives "850m". Larger
                // values are shown in km, so 1234 gives "1.2km".
                meters < 1000 -> "${meters.toInt()}m"
                else -> String.format("%.1fkm", meters / 1000)
            }
        }
    }

    /**
     * Written and read back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgName)
        parcel.writeString(orgType_dictText)
        parcel.writeString(street_dictText)
        parcel.writeString(secretary)
        parcel.writeString(telephone)
        parcel.writeString(householdNumber)
        parcel.writeString(partyMember)
        parcel.writeString(twoDimensionalCode)
        parcel.writeString(introduction)
        parcel.writeString(honor)
        parcel.writeString(jwd)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<PartyOrgBean> {
        override fun createFromParcel(parcel: Parcel): PartyOrgBean {
            // Each readString matches one writeString above by position, so a field written as
            // null comes back null.
            return PartyOrgBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PartyOrgBean?> {
            return arrayOfNulls(size)
        }
    }
}
