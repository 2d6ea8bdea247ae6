package ru.zennomex.driver.feature.photomoderationv2.api.model.websocket

import com.google.gson.annotations.SerializedName as JsonFieldName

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
