/*
 * Kinds of waypoint, each matched by Gson to its lowercase JSON string.
 */
package app.contact

import com.google.gson.annotations.SerializedName

enum class WaypointType {
    @SerializedName("source") SOURCE, @SerializedName("destination") DESTINATION, @SerializedName("return") RETURN
}
