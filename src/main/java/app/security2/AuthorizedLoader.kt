package app.security2

import android.webkit.WebView

/**
 * Runs on the main thread once the page has handed its fingerprint to the monitor: the web view
 * was made only to compute it, so it is released.
 */
internal class AuthorizedLoader(private val monitor: AccelerometerMonitor, private val webView: WebView) : Runnable {
    override fun run() {
        webView.destroy()
    }
}
