package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Uses the same "session_id" key as the log entries.
 */
data class NotifyInstanceIdRequest(
    @JsonFieldName("instance_id") val instanceId: String,
    @JsonFieldName("session_id") val sessionId: String
)
