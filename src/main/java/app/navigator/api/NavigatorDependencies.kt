/*
 * Declares what a navigator host must supply: ten suggest objects, each returned by its own
 * getter. The interface holds no state and sets no call order, so the getters may be called in any
 * order.
 */
package app.navigator.api

import suggest.SuggestViewModel
import suggest2.SettingsProvider
import suggest2.SuggestAction
import suggest2.SuggestDismissSource
import suggest2.SuggestEvent
import suggest2.SuggestIntent
import suggest2.SuggestListSource
import suggest2.SuggestLoadingSource
import suggest2.SuggestSelectionSource
import suggest2.SuggestTitleSource

interface NavigatorDependencies {
    fun getRouteFeature(): SuggestIntent
    fun getSignFeature(): SuggestListSource
    fun getTrafficFeature(): SuggestDismissSource
    fun getAnalyticsTracker(): SuggestTitleSource
    fun getNavigationController(): SuggestEvent
    fun getLocationProvider(): SuggestLoadingSource
    fun getRouteDisplay(): SuggestSelectionSource
    fun getSettingsProvider(): SettingsProvider
    fun getResourceProvider(): SuggestAction
    /**
     * This is the only getter that returns a view model from the suggest package; the other nine
     * types come from suggest2.
     */
    fun getNavigatorState(): SuggestViewModel
}
