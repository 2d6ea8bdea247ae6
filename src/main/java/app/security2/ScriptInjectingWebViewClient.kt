/*
 * Runs the given script in the WebView each time a page finishes loading. Because onPageFinished
 * can fire more than once for one navigation, the script may run repeatedly.
 */
package app.security2

import android.webkit.WebView
import android.webkit.WebViewClient

class ScriptInjectingWebViewClient(
    private val webView: WebView,
    private val script: String,
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        webView.evaluateJavascript(script, NoopValueCallback(webView))

    }
}
