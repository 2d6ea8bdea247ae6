/*
 * Gson mapping of a licence suggestion payload with snake_case keys; its six strings match
 * NotLicenseSupplySuggest's fields, with text in place of message, and it carries no ttl, matching
 * that subclass's fixed INFINITE_TTL.
 */
package ru.zennomex.driver.data.suggest.api.model.websocket

import com.google.gson.annotations.SerializedName

data class WsAppNotLicenseSupplySuggest(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("description_title")
    val descriptionTitle: String,
    @SerializedName("description_url")
    val descriptionUrl: String,
    @SerializedName("action_title")
    val actionTitle: String,
    @SerializedName("action_url")
    val actionUrl: String
)
