package ru.zennomex.driver.feature.photomoderationv2.api.model.websocket

import json.JsonFieldName

/**
 * Only url is nullable, so callers must handle a result without one.
 */
data class WsAppPhotoCheckResult(
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("status")
    val status: String,
    @JsonFieldName("message")
    val message: String,
    @JsonFieldName("url")
    val url: String?
)
