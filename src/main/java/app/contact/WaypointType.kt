package app.contact

import mg.JsonFieldName

/**
 * Parcels store the constant name, such as SOURCE, not the JSON name.
 */
enum class WaypointType {
    @JsonFieldName("source") SOURCE, @JsonFieldName("destination") DESTINATION, @JsonFieldName("return") RETURN
}
