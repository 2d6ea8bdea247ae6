package app.api.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both ids default to null, so either may be absent.
 */
class RegistrationIds(
  @JsonFieldName("reg_id") val regId: String? = null,
  @JsonFieldName("id_advertise") val advertisingId: String? = null
)
