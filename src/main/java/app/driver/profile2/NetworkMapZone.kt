/*
 * A zone pairs its metadata with polygon vertices as geo points; either may be null.
 */
package app.driver.profile2

import com.google.gson.annotations.SerializedName as b_2

data class NetworkMapZone(
    @b_2("meta")
    val meta: NetworkMapZoneMeta?,
    @b_2("vertices")
    val vertices: List<NetworkGeoPoint>?,
)
