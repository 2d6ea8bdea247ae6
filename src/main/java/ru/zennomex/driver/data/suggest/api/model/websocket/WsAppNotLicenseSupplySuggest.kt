package ru.zennomex.driver.data.suggest.api.model.websocket

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Has no ttl field; the matching NotLicenseSupplySuggest always uses INFINITE_TTL.
 */
data class WsAppNotLicenseSupplySuggest(
    @JsonFieldName("title")
    val title: String,
    @JsonFieldName("text")
    val text: String,
    @JsonFieldName("description_title")
    val descriptionTitle: String,
    @JsonFieldName("description_url")
    val descriptionUrl: String,
    @JsonFieldName("action_title")
    val actionTitle: String,
    @JsonFieldName("action_url")
    val actionUrl: String
)
