/*
 * Gson-mapped pair of optional reg_id and id_advertise strings, both defaulting to null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class RegistrationIds(
  @SerializedName("reg_id") val regId: String? = null,
  @SerializedName("id_advertise") val advertisingId: String? = null
)
