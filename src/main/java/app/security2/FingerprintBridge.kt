/*
 * Receives a fingerprint string from JavaScript running in the WebView and stores it on the
 * monitor. It then schedules AuthorizedLoader on the main thread.
 */
package app.security2

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.content.ContextCompat

internal class FingerprintBridge(private val monitor: AccelerometerMonitor, private val webView: WebView) {
    @JavascriptInterface
    fun fingerPrint(fingerPrint: String) {
        monitor.fingerprintResult = fingerPrint;
        // JavascriptInterface methods are called on a WebView background thread, so work that
        // touches the WebView is posted to the main executor.
        val executor = ContextCompat.getMainExecutor(monitor.context);
        executor.execute(AuthorizedLoader(monitor, webView));
    }
}
