/*
 * Implements CookieStore by passing each call straight to the given CookieManager. Both removals
 * pass a null callback, so callers are not told when a removal finishes.
 */
package cookie

import android.webkit.CookieManager

class AndroidCookieStore(private val cookieManager: CookieManager) : CookieStore {
    override fun setCookie(url: String, value: String) {
        cookieManager.setCookie(url, value)
    }

    override fun removeSessionCookies() {
        cookieManager.removeSessionCookies(null)
    }

    override fun removeAllCookies() {
        cookieManager.removeAllCookies(null)
    }

    override fun flush() {
        cookieManager.flush()
    }
}
