/*
 * Describes one map zone as its meta text plus a list of GeoPoint vertices, and flattens it into a
 * Parcel. Fields are written in a fixed order: meta, vertex count, then the vertices. CREATOR
 * reads them back in that same order and hands each nested object to its own CREATOR.
 */
package ru.zennomex.driver.api.data.mapZones

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.zennomex.driver.api.data.GeoPoint

data class MapZone(
    @field:SerializedName("meta")
    val meta: MapZoneMeta,
    @field:SerializedName("vertices")
    val vertices: List<GeoPoint>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        meta.writeToParcel(dest, flags)
        // The count tells the reader how many GeoPoint records follow, so an empty list writes
        // only 0.
        dest.writeInt(vertices.size)
        for (vertex in vertices) {
            vertex.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapZone> {
            override fun createFromParcel(source: Parcel): MapZone {
                val meta = MapZoneMeta.CREATOR.createFromParcel(source)
                val size = source.readInt()
                val vertices = ArrayList<GeoPoint>(size)
                // Each read takes one vertex's fields from the parcel, so the count read above
                // must match what was written.
                repeat(size) {
                    vertices.add(GeoPoint.CREATOR.createFromParcel(source))
                }
                return MapZone(
                    meta = meta,
                    vertices = vertices
                )
            }
            override fun newArray(size: Int): Array<MapZone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
