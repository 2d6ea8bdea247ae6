/*
 * Groups map zones into a layer with an id, a numeric version and a shared style, and writes the
 * whole tree into a Parcel. The layer writes its id and version, then its style, then a count and
 * each MapZone. Each MapZone in turn writes its meta and vertices, so all of one layer's data sits
 * together in the parcel.
 */
package ru.zennomex.driver.api.data.mapZones

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapZoneLayer(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("version")
    val version: Long,
    @field:SerializedName("style")
    val style: MapZoneStyle,
    @field:SerializedName("zones")
    val zones: List<MapZone>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(version)
        style.writeToParcel(dest, flags)
        dest.writeInt(zones.size)
        for (zone in zones) {
            zone.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapZoneLayer> {
            override fun createFromParcel(source: Parcel): MapZoneLayer {
                // Reads follow the write order exactly, and a null id in the parcel makes the
                // assertion throw.
                val id = source.readString()!!
                val version = source.readLong()
                val style = MapZoneStyle.CREATOR.createFromParcel(source)
                val size = source.readInt()
                // The list is presized to the count, and an empty layer reads 0 and yields an
                // empty list.
                val zones = ArrayList<MapZone>(size)
                repeat(size) {
                    zones.add(MapZone.CREATOR.createFromParcel(source))
                }
                return MapZoneLayer(
                    id = id,
                    version = version,
                    style = style,
                    zones = zones
                )
            }

            override fun newArray(size: Int): Array<MapZoneLayer?> {
                return arrayOfNulls(size)
            }

        }
    }

}
