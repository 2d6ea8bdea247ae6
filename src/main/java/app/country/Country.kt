/*
 * Country entry with ISO-style code, flag, name, phone code and list position that can be passed
 * through a Parcel. writeToParcel writes three strings and then two ints, and CountryCreator reads
 * them back in the same sequence to rebuild the data class.
 */
package app.country

import android.os.Parcel
import android.os.Parcelable

data class Country(
        val code: String,
        val flag: String,
        val name: String,
        val phoneCode: Int,
        val position: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.flag)
        dest.writeString(this.name)
        dest.writeInt(this.phoneCode)
        dest.writeInt(this.position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }

    private class CountryCreator : Parcelable.Creator<Country> {

        /**
         * The read order must match writeToParcel exactly. Reading out of order fills the fields
         * with the wrong values.
         */
        override fun createFromParcel(source: Parcel) = Country(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
