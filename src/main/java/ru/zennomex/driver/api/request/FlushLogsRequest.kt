package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Sends a batch of log entries in one request; nothing here forbids an empty list.
 */
data class FlushLogsRequest(
    @JsonFieldName("logs")
    val logs: List<LogItem>
) {
    /**
     * Message, type, level, timestamp, context, app version and session id are always present; the
     * rest may be null. Level is a Byte, so it must fit in -128..127.
     */
    data class LogItem(
        @JsonFieldName("message")
        val message: String,
        @JsonFieldName("type")
        val type: Type,
        @JsonFieldName("level")
        val level: Byte,
        @JsonFieldName("timestamp")
        val timestamp: Long,
        @JsonFieldName("context")
        val context: Map<String, String>,
        @JsonFieldName("app_version")
        val appVersion: String,
        @JsonFieldName("session_id")
        val sessionId: String,
        @JsonFieldName("device_id")
        val deviceId: String?,
        @JsonFieldName("device_name")
        val deviceName: String?,
        @JsonFieldName("device_brand")
        val deviceBrand: String?,
        @JsonFieldName("device_model")
        val deviceModel: String?,
        @JsonFieldName("os_version")
        val osVersion: String?,
        @JsonFieldName("os_api")
        val osApi: String?,
        @JsonFieldName("user_id")
        val userId: String?,
        @JsonFieldName("order_id")
        val orderId: String?,
        @JsonFieldName("location")
        val location: Location?,
        @JsonFieldName("robot_state")
        val robotState: String?,
    ) {
        /**
         * Each constant goes out under its annotated lowercase name, e.g. USER_ACTION as
         * "user_action".
         */
        enum class Type {
            @JsonFieldName("app")
            APP,

            @JsonFieldName("user_action")
            USER_ACTION,

            @JsonFieldName("server")
            SERVER,

            @JsonFieldName("server_error")
            SERVER_ERROR,
        }

        /**
         * Carries its own timestamp, separate from the log entry's timestamp.
         */
        data class Location(
            @JsonFieldName("latitude")
            val latitude: Double,

            @JsonFieldName("longitude")
            val longitude: Double,

            @JsonFieldName("timestamp")
            val timestamp: Long,
        )
    }

}
