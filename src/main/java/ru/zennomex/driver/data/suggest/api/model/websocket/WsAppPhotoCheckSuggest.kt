package ru.zennomex.driver.data.suggest.api.model.websocket

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the snake_case JSON key given in its SerializedName annotation.
 */
data class WsAppPhotoCheckSuggest(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("title") val title: String,
        @field:SerializedName("description") val description: String,
        @field:SerializedName("alert_title") val alertTitle: String,
        @field:SerializedName("alert_description") val alertDescription: String,
        @field:SerializedName("timestamp") val timestamp: Long
)
