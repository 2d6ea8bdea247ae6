/*
 * Parcelable launch bundle for address search. Enum fields travel as their names, and the optional
 * header and location each get an int presence flag before their contents. createFromParcel reads
 * fields in exactly the order writeToParcel writes them, so any added or reordered field must
 * change both sides together.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable
import location.model.Location2 as Location
import location.model.LocationReader
import location.model.LocationWriter

class LaunchArgs(
    val source: SearchMode,
    val openMethod: OpenMethod,
    val header: Header?,
    val location: Location?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source.name)
        out.writeString(openMethod.name)
        // The header is written inline with its own writeToParcel, so the reading side must call
        // Header.CREATOR directly instead of a generic parcelable read.
        if (header == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            header.writeToParcel(out, flags)
        }
        // Presence flag, then the location itself when there is one
        val writer = LocationWriter(out)
        out.writeInt(if (location != null) 1 else 0)
        if (location != null) {
            writer.invoke(location)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LaunchArgs> {
            override fun createFromParcel(parcel: Parcel): LaunchArgs {
                val source = SearchMode.valueOf(parcel.readString())
                val openMethod = OpenMethod.valueOf(parcel.readString())
                // Any nonzero flag counts as a header being present, while the writer only ever
                // emits 0 or 1.
                val header = if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel)
                val reader = LocationReader(parcel)
                // For example, a null location writes flag 0 and nothing else, so reader.invoke is
                // skipped and location stays null.
                val location = if (parcel.readInt() == 1) reader.invoke() else null

                return LaunchArgs(source, openMethod, header, location)
            }

            override fun newArray(size: Int) = arrayOfNulls<LaunchArgs>(size)
        }
    }

    class Header(val title: String, val subtitle: String, val textColorId: Int) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(subtitle)
            out.writeInt(textColorId)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Header> {
                override fun createFromParcel(parcel: Parcel) = Header(
                    title = parcel.readString(),
                    subtitle = parcel.readString(),
                    textColorId = parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<Header>(size)
            }
        }
    }
}
