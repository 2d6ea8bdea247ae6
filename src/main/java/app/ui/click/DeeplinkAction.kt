/*
 * Single action type carrying a deeplink to open and an optional fallback.
 */
package app.ui.click

sealed class DeeplinkAction {
    data class OpenDeeplink(val deeplink: String, val deeplinkFallback: String?) : DeeplinkAction()
}
