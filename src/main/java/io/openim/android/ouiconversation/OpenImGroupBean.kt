/*
 * Describes a group by category, id and name, and lets it travel through an Android Parcel.
 * writeToParcel and Creator must read and write the fields in the same order.
 */
package io.openim.android.ouiconversation

import android.os.Parcel
import android.os.Parcelable

data class OpenImGroupBean(val category: String, val id: String, val name: String): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenImGroupBean> = Creator()

        /**
         * ContactHelper ranks these string codes 1 to 3 in this order.
         */
        val CATEGORY_CITY = "1"
        val CATEGORY_CITY_DEPART = "2"
        val CATEGORY_STREET = "3"
    }

    class Creator : Parcelable.Creator<OpenImGroupBean> {
        override fun createFromParcel(parcel: Parcel): OpenImGroupBean {
            // Fields are read back in the order they were written: category, id, name. Each `!!`
            // throws if a read string is null.
            return OpenImGroupBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpenImGroupBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeString(id)
        out.writeString(name)
    }

}
