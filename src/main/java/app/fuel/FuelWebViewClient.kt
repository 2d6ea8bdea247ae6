/*
 * Tracks page loading in the fuel WebView and keeps same-origin navigation inside it. At page
 * start it hides the WebView and fades in the progress views. It logs page finish and load errors
 * through the fragment's view model. Navigation to the configured origin is reloaded with the
 * config headers, and other URLs are left to WebView's default handling, which does not add those
 * headers.
 */
package app.fuel

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import ru.zennomex.driver.R
import app.webconfig.FuelWebConfig
import app.ui.getThemeName

class FuelWebViewClient(
    private val fragment: FuelLogFragment,
    private val webConfig: FuelWebConfig
) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        // A detached fragment has no context, so nothing is logged or shown.
        fragment.context?.run {
            val theme = getThemeName(this)
            fragment.viewModel.supportLog.logEvent(R.string.fuel_log_start_load_page, sortedMapOf("url" to url, "theme" to theme))
            // Showing the WebView again is left to the bridge's initialLoadingsReady, not to
            // onPageFinished.
            fragment.webView?.isVisible = false
            fragment.progressBarContainer?.isVisible = true
            fragment.progressBar?.isVisible = true
            // The progress container fades in from transparent to opaque over 1.5 seconds.
            fragment.progressBarContainer?.alpha = 0f
            fragment.progressBarContainer?.animate()?.alpha(1f)?.setDuration(1500L)?.start()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        // On main-frame errors the default implementation also calls the legacy overload below,
        // whose SDK check prevents a second report.
        super.onReceivedError(view, request, error)
        fragment.viewModel.reportPageLoadError(request.url.toString(), "${error.errorCode} ${error.description}")
    }

    // logic for <Marshmallow
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Only pre-M devices report from here, since newer ones already reported through the
        // request-based overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) fragment.viewModel.reportPageLoadError(failingUrl, "$errorCode $description")
    }

    override fun onPageFinished(view: WebView, url: String) {
        fragment.viewModel.supportLog.logEvent(R.string.fuel_log_load_page_finished, sortedMapOf("url" to url))
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Returning false lets WebView load the URL itself; returning true after the manual
        // loadUrl means the config headers accompany in-origin navigation.
        if (!isConfigOrigin(url)) return false
        view.loadUrl(url, webConfig.headers)
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!isConfigOrigin(url)) return false
        view.loadUrl(url, webConfig.headers)
        return true
    }

    /**
     * This check matches the fragment's, but it uses the config captured when this client was
     * created.
     */
    private fun isConfigOrigin(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(webConfig.url)
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host.equals(base.host, ignoreCase = true) &&
            target.port == base.port
    }
}
