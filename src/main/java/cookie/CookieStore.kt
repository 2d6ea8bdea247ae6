package cookie

/**
 * Cookie storage keyed by URL. AndroidCookieStore backs it with CookieManager.
 */
interface CookieStore {
    fun setCookie(url: String, value: String)
    fun removeSessionCookies()
    fun removeAllCookies()
    /** Writes the cookie changes made so far to storage. */
    fun flush()
}
