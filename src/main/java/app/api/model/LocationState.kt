package app.api.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Location fields are nullable and default to null; state defaults to 0 when unset.
 */
class LocationState(
  @JsonFieldName("idhash") var idHash: String? = null,
  @JsonFieldName("state") var state: Int = 0,
  @JsonFieldName("location_latitude") var latitude: Double? = null,
  @JsonFieldName("location_longitude") var longitude: Double? = null,
  @JsonFieldName("location_timestamp") var timestamp: Long? = null,
  @JsonFieldName("location_speed") var speed: Float? = null
)
