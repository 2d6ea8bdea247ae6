/*
 * Describes a wash station by id, name, address, status, location and optional minimum zoom, and
 * carries it across an Android Parcel. Unlike Station, it has no brand, icon or products, and it
 * writes status before location. The two types' Parcel layouts therefore differ, and each CREATOR
 * reads only what its own writeToParcel wrote. Equality and hashCode cover all six fields.
 */
package app.station

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

class WashStation(
    val id: String,
    val name: String,
    val address: String,
    val status: StationStatus,
    val location: Location,
    val minZoom: Float?
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WashStation) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (status != other.status) return false
        if (location != other.location) return false
        if (minZoom != other.minZoom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (minZoom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WashStation(id=$id, name=$name, address=$address, " +
            "status=$status, location=$location, minZoom=$minZoom)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(address)
        // Status goes as its name string; reading uses StationStatus.valueOf, which throws
        // IllegalArgumentException for a name that is not a constant.
        dest.writeString(status.name)
        dest.writeParcelable(location, flags)

        // A null minZoom writes just 0; a value writes 1 and then the float, so the reader checks
        // the flag before reading a float.
        if (minZoom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(minZoom)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<WashStation> {

            override fun createFromParcel(source: Parcel): WashStation {
                return WashStation(
                    id = source.readString(),
                    name = source.readString(),
                    address = source.readString(),
                    status = StationStatus.valueOf(source.readString()),
                    location = source.readParcelable<Location>(WashStation::class.java.classLoader),
                    minZoom = source.run {
                        // Mirrors the flag that writeToParcel writes last; any nonzero value means
                        // a float follows.
                        if (readInt() == 0) null else readFloat()
                    }
                )
            }

            override fun newArray(size: Int): Array<out WashStation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
