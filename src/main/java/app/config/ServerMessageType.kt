/*
 * Pairs each message kind with type and action strings; only CONFIRM is a response.
 */
package app.config

internal enum class ServerMessageType(val type: String, val action: String) {
    SUBSCRIBE("request", "subscribe"),
    CONFIGURE("request", "configure"),
    CONFIRM("response", "confirm");
}
