/*
 * Wraps a push payload as a map of string keys to string values.
 */
package app.messages

data class PushMessage(
    val data: Map<String, String>
)
