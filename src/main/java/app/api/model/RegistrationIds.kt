package app.api.model

import json.JsonFieldName

/**
 * Both ids default to null, so either may be absent.
 */
class RegistrationIds(
  @JsonFieldName("reg_id") val regId: String? = null,
  @JsonFieldName("id_advertise") val advertisingId: String? = null
)
