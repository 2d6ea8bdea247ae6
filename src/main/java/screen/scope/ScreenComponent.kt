/*
 * Extends ComponentDependencies with eight read-only services that a screen needs, each typed by
 * its interface. ScopeFactory hands both the component and its stateHolder, a ListenerProvider, to
 * each Continuation2 it creates.
 */
package screen.scope

import analytics4.Tracker
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.listeners.ListenerProvider
import app.offer.source.OfferSource
import app.order.availability.OrderAvailabilityProvider
import app.belvivan.BelviVanSource
import app.imageloading.ImageLoader
import schedulers.DefaultSchedulerProvider

interface ScreenComponent : ComponentDependencies {
    val featureToggles: BelviVanSource
    val analyticsTracker: Tracker
    val navigator: OfferSource
    val stringProvider: FeatureFlags
    val imageLoader: ImageLoader
    val dialogManager: OrderAvailabilityProvider
    val stateHolder: ListenerProvider
    val preferences: DefaultSchedulerProvider
}
