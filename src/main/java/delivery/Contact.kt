/*
 * Carries a contact's phone and name, mapped from JSON keys by Gson and parcelled as two nullable
 * strings. The parcel stores these values by position only, so writeToParcel and the private
 * Parcel constructor must keep phone-then-name order.
 */
package delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Contact(
    @field:b_2("phone")
    val phoneText: String? = null,

    @field:b_2("name")
    val nameText: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneText)
        dest.writeString(nameText)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "Contact(phone=$phoneText, name=$nameText)"

    /**
     * Mirrors writeToParcel: phone first, then name.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {

            override fun createFromParcel(p1: Parcel) = Contact(p1)

            override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
        }
    }
}
