package app.api.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Mutable and nullable, unlike IdHashParams and IdHashBody, which require an idhash.
 */
class IdHashHolder(
  @JsonFieldName("idhash") var idHash: String? = null
)
