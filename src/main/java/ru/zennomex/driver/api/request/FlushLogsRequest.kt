/*
 * Request body carrying a batch of log entries for Gson to serialize. The outer request wraps a
 * list of LogItem records. Each record holds a message, a Type category, a numeric level, a
 * timestamp, a string-to-string context map, and the app version and session id. It also holds
 * optional device, OS, user, order, location and robot-state fields. The nested Type enum and
 * Location class are written through their own annotated keys.
 */
package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName

data class FlushLogsRequest(
    @SerializedName("logs")
    val logs: List<LogItem>
) {
    data class LogItem(
        @SerializedName("message")
        val message: String,
        @SerializedName("type")
        val type: Type,
        @SerializedName("level")
        val level: Byte,
        @SerializedName("timestamp")
        val timestamp: Long,
        @SerializedName("context")
        val context: Map<String, String>,
        @SerializedName("app_version")
        val appVersion: String,
        @SerializedName("session_id")
        val sessionId: String,
        @SerializedName("device_id")
        val deviceId: String?,
        @SerializedName("device_name")
        val deviceName: String?,
        @SerializedName("device_brand")
        val deviceBrand: String?,
        @SerializedName("device_model")
        val deviceModel: String?,
        @SerializedName("os_version")
        val osVersion: String?,
        @SerializedName("os_api")
        val osApi: String?,
        @SerializedName("user_id")
        val userId: String?,
        @SerializedName("order_id")
        val orderId: String?,
        @SerializedName("location")
        val location: Location?,
        @SerializedName("robot_state")
        val robotState: String?,
    ) {
        /**
         * Gson writes each constant as its lowercase annotated name, so USER_ACTION is sent as
         * "user_action" and not as the constant name.
         */
        enum class Type {
            @SerializedName("app")
            APP,

            @SerializedName("user_action")
            USER_ACTION,

            @SerializedName("server")
            SERVER,

            @SerializedName("server_error")
            SERVER_ERROR,
        }

        /**
         * Location has its own timestamp, separate from the timestamp of the log item.
         */
        data class Location(
            @SerializedName("latitude")
            val latitude: Double,

            @SerializedName("longitude")
            val longitude: Double,

            @SerializedName("timestamp")
            val timestamp: Long,
        )
    }

}
