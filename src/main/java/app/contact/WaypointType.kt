package app.contact

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Parcels store the constant name, such as SOURCE, not the JSON name.
 */
enum class WaypointType {
    @JsonFieldName("source") SOURCE, @JsonFieldName("destination") DESTINATION, @JsonFieldName("return") RETURN
}
