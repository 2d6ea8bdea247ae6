package ru.alneria.sdk

/**
 * HTTP client proxy options
 *
 * @property [host] proxy server address
 * @property [port] proxy port number
 */
data class HttpProxyOptions(
    val host: String,
    val port: Int = 0
) {
    companion object
}
