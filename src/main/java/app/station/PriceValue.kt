/*
 * Wraps a single Long price so it can be compared by value and passed through an Android Parcel.
 * Its Parcel form is just that one long, written by writeToParcel and read back by CREATOR.
 */
package app.station

import android.os.Parcel
import android.os.Parcelable

class PriceValue(
    val value: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceValue) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "PriceValue(value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceValue> {

            // Reads exactly one long, matching writeToParcel, so StationProduct can read two
            // prices in a row from the same Parcel.
            override fun createFromParcel(source: Parcel): PriceValue {
                return PriceValue(
                    value = source.readLong()
                )
            }

            override fun newArray(size: Int): Array<out PriceValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
