package ru.alneria.sdk

/**
 * HTTP client options
 *
 * @property [certificates] Custom certificates
 * @property [useCache] Used to disable caching for HTTP request promises functionality
 * @property [cacheStoragePath] Absolute writable filesystem path for HTTP requests caching files storage of SDK instance
 * @property [cacheMaxSize] Maximum sise in bytes for HTTP requests caching files storage of SDK instance
 * @property [proxy] HTTP client proxy options
 */
data class HttpOptions(
    val certificates: List<Certificate>? = null,
    val useCache: Boolean = true,
    val cacheStoragePath: String? = null,
    val cacheMaxSize: Long? = null,
    val proxy: HttpProxyOptions? = null
) {
    companion object
}
