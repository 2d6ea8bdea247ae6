/*
 * Declares the getters and properties that BaseActivity reads from the application component in
 * onCreate, after casting that component to this interface. The component must implement it, or
 * that cast throws.
 */
package activity

import account.AccountRepository
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.navigation.callbacks.IntentLauncher
import app.offers.OfferEventSource
import app.state.UiStateStore
import driver.logging.EventLogger
import location.launcher.LocationProviderLauncher

interface ActivityDependencies : ComponentDependencies {

    //Location
    fun getLocationProviderLauncher(): LocationProviderLauncher

    //Location repo
    fun getLocationRepository(): OfferEventSource

    fun getSupportLogRepository(): EventLogger

    val deepLinkHandler: IntentLauncher

    val sessionState: FeatureFlags

    val accountStore: AccountRepository

    val locationPermissionStore: UiStateStore

}
