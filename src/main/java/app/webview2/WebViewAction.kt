package app.webview2

/**
 * Sealed, so a when over these actions can cover all four cases without else.
 */
sealed class WebViewAction {
    data class ShowWebPageAction(val url: String) : WebViewAction()
    object ReloadAction : WebViewAction()
    object CloseAction : WebViewAction()
    /** A page load has started (CallbackConsumer 23 sends it when the url request is subscribed). */
    object ShowLoading : WebViewAction()
}
