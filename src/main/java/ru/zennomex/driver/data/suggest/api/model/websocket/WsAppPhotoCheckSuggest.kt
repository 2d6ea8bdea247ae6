package ru.zennomex.driver.data.suggest.api.model.websocket

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property is bound to the snake_case JSON key given in its JsonFieldName annotation.
 */
data class WsAppPhotoCheckSuggest(
        @field:JsonFieldName("id") val id: String,
        @field:JsonFieldName("title") val title: String,
        @field:JsonFieldName("description") val description: String,
        @field:JsonFieldName("alert_title") val alertTitle: String,
        @field:JsonFieldName("alert_description") val alertDescription: String,
        @field:JsonFieldName("timestamp") val timestamp: Long
)
