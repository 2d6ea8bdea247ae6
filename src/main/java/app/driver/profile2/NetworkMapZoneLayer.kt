/*
 * One map layer grouping zones under a shared style, with an id and a numeric version; every field
 * may be null.
 */
package app.driver.profile2

import com.google.gson.annotations.SerializedName as b_2

data class NetworkMapZoneLayer(
    @b_2("id")
    val id: String?,
    @b_2("version")
    val version: Long?,
    @b_2("style")
    val style: NetworkMapZoneStyle?,
    @b_2("zones")
    val zones: List<NetworkMapZone>?,
)
