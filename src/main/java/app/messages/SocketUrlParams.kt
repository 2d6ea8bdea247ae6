/*
 * Pairs a base URL string with a separate params string.
 */
package app.messages

data class SocketUrlParams(
    val baseUrl: String,
    val params: String
)
