package app.api.model

import json.JsonFieldName

/**
 * Mutable and nullable, unlike IdHashParams and IdHashBody, which require an idhash.
 */
class IdHashHolder(
  @JsonFieldName("idhash") var idHash: String? = null
)
