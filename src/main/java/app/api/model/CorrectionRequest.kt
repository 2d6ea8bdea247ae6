package app.api.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * idhash and correction are fixed at construction; only type can change.
 */
class CorrectionRequest(
  @JsonFieldName("idhash") val idHash: String,
  @JsonFieldName("correction") val correction: Int,
  @JsonFieldName("type") var type: String
)
