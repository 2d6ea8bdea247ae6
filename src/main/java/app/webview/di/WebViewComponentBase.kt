package app.webview.di

import app.webview2.WebViewFragment

/** The web view screen's component as its fragment is injected from it (WebViewComponent builds it). */
abstract class WebViewComponentBase {
    abstract fun inject(fragment: WebViewFragment)
}
