/*
 * Declares a single getter that implementers use to expose a Navigator.
 */
package app.webview2

import navigation.Navigator

interface WebViewComponent {
    fun getNavigator(): Navigator
}
