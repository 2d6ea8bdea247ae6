/*
 * Gson envelope around a SocketMessage: type, request id and action are declared non-null, while
 * confirm and message may be absent.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

data class SocketMessageEnvelope<out T>(
    @b_2("message_type") val messageType: String,
    @b_2("request") val requestId: String,
    @b_2("action") val action: String,
    @b_2("confirm") val confirm: Boolean?,
    @b_2("message") val message: SocketMessage<T>?
)
