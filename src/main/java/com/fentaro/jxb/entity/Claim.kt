/*
 * Carries claim details as six nullable strings and implements Parcelable by hand, so it can be
 * written to and rebuilt from an Android Parcel.
 */
package com.fentaro.jxb.entity

import android.os.Parcel
import android.os.Parcelable

data class Claim(
    var annex: String?,
    var description: String?, //扫码登录
    var name: String?, //扫码登录.docx
    var phone: String?,
    var time: String?,
    var unit: String?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order; createFromParcel reads them back in exactly this order,
     * so reordering either side puts values in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(annex)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(time)
        parcel.writeString(unit)
    }


    /**
     * Named CREATOR because the Android Parcelable runtime looks up a static field by that name.
     */
    companion object CREATOR : Parcelable.Creator<Claim> {
        override fun createFromParcel(parcel: Parcel): Claim {
            return Claim(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Claim?> {
            return arrayOfNulls(size)
        }
    }
}
