/*
 * Gson-mapped request body that pairs an idhash with an integer correction and a mutable type
 * string.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class CorrectionRequest(
  @SerializedName("idhash") val idHash: String,
  @SerializedName("correction") val correction: Int,
  @SerializedName("type") var type: String
)
