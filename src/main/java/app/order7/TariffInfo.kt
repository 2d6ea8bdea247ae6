/*
 * Holds a tariff name and its day and night text and background colors as five nullable strings,
 * and moves them through a Parcel. No presence markers are needed, because Parcel's string methods
 * store null directly. The colors are kept as raw strings and are not parsed here.
 */
package app.order7

import android.os.Parcel
import android.os.Parcelable

data class TariffInfo(
        @JvmField val name: String?,
        @JvmField val textColorDay: String?,
        @JvmField val textColorNight: String?,
        @JvmField val backgroundColorDay: String?,
        @JvmField val backgroundColorNight: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun toString() =
            "DorraTorTariff(name=$name, textColorDay=$textColorDay, textColorNight=$textColorNight, " +
                    "backgroundColorDay=$backgroundColorDay, backgroundColorNight=$backgroundColorNight)"

    /**
     * Writes the five strings in a fixed order: name, day text color, night text color, day
     * background, night background.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(textColorDay)
        dest.writeString(textColorNight)
        dest.writeString(backgroundColorDay)
        dest.writeString(backgroundColorNight)
    }

    companion object CREATOR : Parcelable.Creator<TariffInfo> {
        /**
         * Reads in the same order as writeToParcel; swapping any two reads would silently swap
         * those colors, since every field is a string.
         */
        override fun createFromParcel(parcel: Parcel): TariffInfo {
            val name = parcel.readString()
            val textColorDay = parcel.readString()
            val textColorNight = parcel.readString()
            val backgroundColorDay = parcel.readString()
            val backgroundColorNight = parcel.readString()
            return TariffInfo(
                name, textColorDay, textColorNight, backgroundColorDay, backgroundColorNight
            )
        }

        override fun newArray(size: Int) =
                arrayOfNulls<TariffInfo>(size)
    }

}
