/*
 * Defines web view actions; the only case carries the open request of a clicked web view.
 */
package app.webview

import app.listeners.Action
import app.share.OpenRequest

sealed class WebViewAction : Action {
    data class WebViewClicked(val webViewParams: OpenRequest) : WebViewAction()
}
