package baseurl

/**
 * As a data class, two instances with equal url and isProd compare equal.
 */
data class BaseUrl(@JvmField val url: String, val isProd: Boolean)
