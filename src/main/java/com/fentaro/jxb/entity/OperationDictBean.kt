/*
 * Holds a key, an optional type and a value, and can be written to and rebuilt from an Android
 * Parcel in that fixed order.
 */
package com.fentaro.jxb.entity

import android.os.Parcel
import android.os.Parcelable

data class OperationDictBean(
    val key: String,
    val type: String?,
    val value: String
):Parcelable{
    /**
     * The !! on key and value relies on writeToParcel having stored non-null strings, as their
     * types require, while type may read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperationDictBean> {
        override fun createFromParcel(parcel: Parcel): OperationDictBean {
            return OperationDictBean(parcel)
        }

        override fun newArray(size: Int): Array<OperationDictBean?> {
            return arrayOfNulls(size)
        }
    }

}
