/*
 * Holds an icon's URI and optional color string as a Parcelable value whose equality and hash
 * cover both fields. writeToParcel writes the URI and then the color, and CREATOR reads them back
 * in that same order, so both sides must change together.
 */
package model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class SvgIcon(
    val uri: Uri,
    val color: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SvgIcon -> return false
            uri != other.uri -> return false
            color != other.color -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var i = uri.hashCode()
        i = 31 * i + (color?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String = "SvgIcon(uri=$uri, color=$color)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SvgIcon> {
            override fun createFromParcel(parcel: Parcel): SvgIcon {
                // Reads in write order; the !! throws if the parcel held no URI, while a null
                // color simply stays null.
                return SvgIcon(parcel.readParcelable<Uri>(SvgIcon::class.java.classLoader)!!,
                parcel.readString())
            }

            override fun newArray(size: Int): Array<SvgIcon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
