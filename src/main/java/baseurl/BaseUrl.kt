package baseurl

/**
 * As a data class, two instances with equal url and isProd compare equal.
 */
data class BaseUrl(val url: String, val isProd: Boolean) {
    /**
     * A configured server URL. The system property "server.url" (a scheme and host, such as
     * http://localhost:8080) takes the place of its scheme and host, so a run can point the app at
     * a server on this machine.
     */
    constructor(value: String, isProd: Boolean, unused: Unit = Unit) : this(withServer(value, System.getProperty("server.url")), isProd)

    private companion object {
        fun withServer(value: String, server: String?): String {
            if (server.isNullOrBlank()) return value
            val scheme = if (value.startsWith("ws")) server.replaceFirst("http", "ws") else server
            return scheme.trimEnd('/') + value.substringAfter("://").let { rest -> rest.indexOf('/').let { if (it < 0) "" else rest.substring(it) } }
        }
    }
}
