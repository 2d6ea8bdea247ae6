package app.api.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Requires a non-null idhash; serializes under the same key as IdHashBody.
 */
class IdHashParams(
  @JsonFieldName("idhash") val idHash: String
)
