/*
 * Carries a title, subtitle and button text for an info message, and writes and reads them through
 * a Parcel as three strings.
 */
package app.factory5

import android.os.Parcel
import android.os.Parcelable

data class InfoMessage(
        val title: String,
        val subtitle: String,
        val buttonText: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoMessage> = object : Parcelable.Creator<InfoMessage> {

            // The strings are read in the order writeToParcel writes them (title, subtitle,
            // buttonText); a null string fails on !!, so any change to the order must be made on
            // both sides.
            override fun createFromParcel(source: Parcel) = InfoMessage(
                    source.readString()!!, source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<InfoMessage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(buttonText)
    }
}
