package baseurl

/**
 * As a data class, two instances with equal value and isProd compare equal.
 */
data class BaseUrl(val value: String, val isProd: Boolean) {
    /**
     * The configured value, with the system property "server.url" (a scheme and host, such as
     * http://localhost:8080) in place of its scheme and host, so a run can point the app at a
     * server on this machine.
     */
    @JvmField
    val url: String = withServer(value, System.getProperty("server.url"))

    private companion object {
        fun withServer(value: String, server: String?): String {
            if (server.isNullOrBlank()) return value
            val scheme = if (value.startsWith("ws")) server.replaceFirst("http", "ws") else server
            return scheme.trimEnd('/') + value.substringAfter("://").let { rest -> rest.indexOf('/').let { if (it < 0) "" else rest.substring(it) } }
        }
    }
}
