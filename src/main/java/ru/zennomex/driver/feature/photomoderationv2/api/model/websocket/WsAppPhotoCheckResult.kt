/*
 * Gson fills this check result from JSON keys id, status, message and url; only url is declared
 * nullable.
 */
package ru.zennomex.driver.feature.photomoderationv2.api.model.websocket

import com.google.gson.annotations.SerializedName

data class WsAppPhotoCheckResult(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("url")
    val url: String?
)
