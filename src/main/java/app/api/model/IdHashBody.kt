package app.api.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same single idhash field as IdHashParams, but reassignable after construction.
 */
class IdHashBody(
  @JsonFieldName("idhash") var idHash: String
)
