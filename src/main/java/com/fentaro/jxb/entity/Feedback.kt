/*
 * Holds one feedback record of six nullable text fields and flattens it into an Android Parcel, so
 * that it can be rebuilt through the companion creator.
 */
package com.fentaro.jxb.entity

import android.os.Parcel
import android.os.Parcelable

data class Feedback(var annex: String?,
                    var description: String?,
                    var name: String?,
                    var phone: String?,
                    var time: String?,
                    var unit: String?): Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order; reordering either side silently swaps values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(annex)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(time)
        parcel.writeString(unit)
    }

    companion object CREATOR : Parcelable.Creator<Feedback> {
        override fun createFromParcel(parcel: Parcel): Feedback {
            return Feedback(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Feedback?> {
            return arrayOfNulls(size)
        }
    }

}
