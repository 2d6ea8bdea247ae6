/*
 * Holds an optional phone and name, mapped by Gson and passed between components as a Parcelable.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Contact(

    @b_2("phone") val phone: String? = null,
    @b_2("name") val name: String? = null

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(phone)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Contact> {
        /**
         * Reads phone before name, matching the order used by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = Contact(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
    }
}
