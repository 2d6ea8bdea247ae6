package app.webview2

/**
 * Sealed, so a when over these actions can cover all three cases without else.
 */
sealed class WebViewAction {
    data class ShowWebPageAction(val url: String) : WebViewAction()
    object ReloadAction : WebViewAction()
    object CloseAction : WebViewAction()
}
