/*
 * Wraps a Gson-mapped list of map zone layers and moves it through a Parcel. The layer count is
 * written first, then each layer writes itself through its own writeToParcel. CREATOR reads the
 * count and calls MapZoneLayer.CREATOR that many times.
 */
package ru.zennomex.driver.api.data.mapZones

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.driver.profile2.ApiData

data class GetMapZonesResponse(
    @field:SerializedName("layers")
    val layers: List<MapZoneLayer>
) : ApiData() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(layers.size)
        for (layer in layers) {
            layer.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetMapZonesResponse> {
            override fun createFromParcel(source: Parcel): GetMapZonesResponse {
                // Reading must mirror writing: for two layers the parcel holds 2, then the first
                // layer's fields, then the second's.
                val size = source.readInt()
                val layers = ArrayList<MapZoneLayer>(size)
                repeat(size) {
                    layers.add(MapZoneLayer.CREATOR.createFromParcel(source))
                }
                return GetMapZonesResponse(
                    layers = layers
                )
            }
            override fun newArray(size: Int): Array<GetMapZonesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
