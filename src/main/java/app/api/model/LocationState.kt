package app.api.model

import android.location.Location
import com.google.gson.annotations.SerializedName

/**
 * Location fields are nullable and default to null; state defaults to 0 when unset.
 */
class LocationState(
  @SerializedName("idhash") var idHash: String? = null,
  @SerializedName("state") var state: Int = 0,
  @SerializedName("location_latitude") var latitude: Double? = null,
  @SerializedName("location_longitude") var longitude: Double? = null,
  @SerializedName("location_timestamp") var timestamp: Long? = null,
  @SerializedName("location_speed") var speed: Float? = null
) {
  companion object {
    /** A new state for each fix; time (UTC ms) and speed (m/s) are stored as Location gives them. */
    @JvmStatic
    fun fromLocation(location: Location) = LocationState(
      latitude = location.latitude,
      longitude = location.longitude,
      timestamp = location.time,
      speed = location.speed
    )
  }
}
