/*
 * Groups an operation name with an optional list of OperationDictBean entries and sends both
 * through a Parcel. writeToParcel nests each item's own parcel form, and the Parcel constructor
 * reads the items back with OperationDictBean.createFromParcel, so both classes must keep their
 * formats in step.
 */
package com.fentaro.jxb.entity

import android.os.Parcel
import android.os.Parcelable

data class OperationItemBean(
    val list: List<OperationDictBean>?,
    val operateName: String?
): Parcelable {
    // The list is stored as a presence flag, then its size and the items one after another
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val items = ArrayList<OperationDictBean>(size)
            var index = 0
            // Reads exactly size items, so a size of zero gives an empty list, which differs from
            // the null that a 0 flag produces.
            while (index != size) {
                items.add(OperationDictBean.createFromParcel(parcel))
                index++
            }
            items
        },
        parcel.readString()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = this.list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(parcel, flags)
            }
        }
        // Written after the list, so the constructor reads it last.
        parcel.writeString(operateName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperationItemBean> {
        override fun createFromParcel(parcel: Parcel): OperationItemBean {
            return OperationItemBean(parcel)
        }

        override fun newArray(size: Int): Array<OperationItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
