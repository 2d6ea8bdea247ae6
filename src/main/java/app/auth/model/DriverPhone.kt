/*
 * Carries a phone as three nullable strings: country, number and prefix. Gson reads them through
 * the keys set with b_2, the alias of SerializedName. The class also travels between Android
 * components as a Parcelable.
 */
package app.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class DriverPhone(
    @b_2("country") val country: String? = null,
    @b_2("number") val number: String? = null,
    @b_2("prefix") val prefix: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order country, number, prefix must match the read order in createFromParcel, or
     * the fields swap on the way back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(country)
        out.writeString(number)
        out.writeString(prefix)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DriverPhone> = DriverPhoneCreator()

        private class DriverPhoneCreator : Parcelable.Creator<DriverPhone> {

            override fun newArray(size: Int): Array<DriverPhone?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): DriverPhone =
                DriverPhone(
                    country = parcel.readString(),
                    number = parcel.readString(),
                    prefix = parcel.readString(),
                )
        }
    }
}
