package app.api.model

import json.JsonFieldName

/**
 * Same single idhash field as IdHashParams, but reassignable after construction.
 */
class IdHashBody(
  @JsonFieldName("idhash") var idHash: String
)
