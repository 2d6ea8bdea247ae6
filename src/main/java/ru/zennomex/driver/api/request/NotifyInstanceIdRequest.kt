/*
 * Request body pairing an instance id with a session id, both required strings.
 */
package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName

data class NotifyInstanceIdRequest(
    @SerializedName("instance_id") val instanceId: String,
    @SerializedName("session_id") val sessionId: String
)
