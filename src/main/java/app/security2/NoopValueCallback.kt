package app.security2

import android.webkit.ValueCallback
import android.webkit.WebView

/** Takes the result of a script evaluated in the web view and ignores it. */
class NoopValueCallback(private val webView: WebView) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
    }
}
