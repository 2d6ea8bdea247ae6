/*
 * Root of the map zones response: a possibly null list of layers.
 */
package app.driver.profile2

import com.google.gson.annotations.SerializedName as b_2

data class NetworkMapZonesResponse(
    @b_2("layers")
    val layers: List<NetworkMapZoneLayer>?,
)
