/*
 * Exposes methods that page script calls as jsToNative, forwarding them to the fragment's view
 * model and views. WebView invokes these on a background thread, so view changes are posted
 * through activity.runOnUiThread. When the fragment has no activity, these UI changes are skipped.
 */
package app.fuel

import android.webkit.JavascriptInterface
import androidx.core.view.isVisible
import ru.zennomex.driver.R

class FuelWebJsBridge(private val fragment: FuelLogFragment) {
    @JavascriptInterface
    fun onEvent(name: String, contextAsJson: String, level: String) {
        fragment.viewModel.postFuelLogEvent(
            "${fragment.getString(R.string.fuel_log_event_from_webview)} $name",
            contextAsJson,
            level
        )
    }

    @JavascriptInterface
    fun onAnalyticsEvent(name: String, contextAsJson: String) {
        fragment.viewModel.dispatchScreen(name, contextAsJson)
    }

    @JavascriptInterface
    fun ready() {
        // This enables location forwarding in the view model's stream.
        fragment.viewModel.isReady = true
    }

    @JavascriptInterface
    fun close() {
        fragment.activity?.run { runOnUiThread { fragment.dismiss() } }
        // The log entry is written immediately on the bridge thread, possibly before the posted
        // dismiss runs.
        fragment.viewModel.supportLog.logEvent(R.string.fuel_log_close_js)
    }

    @JavascriptInterface
    fun initialLoadingsReady() = fragment.activity?.runOnUiThread {
        fragment.progressBarContainer?.isVisible = false
        fragment.progressBar?.isVisible = false
        fragment.webView?.isVisible = true
    }
}
