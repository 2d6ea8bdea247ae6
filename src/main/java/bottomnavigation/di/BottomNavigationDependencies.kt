package bottomnavigation.di

import analytics4.Tracker
import app.belvivan.BelviVanSource
import app.dorrator.GetNewDorraTorNotificationUseCase
import app.features4.FeatureFlags
import app.listeners.ListenerProvider
import app.offer.source.OfferSource
import app.order.availability.OrderAvailabilityProvider
import schedulers.SchedulerProvider

/**
 * What the bottom navigation (BottomNavigationComponent) takes from the application's graph.
 */
interface BottomNavigationDependencies : ListenerProvider {
    fun featureFlags(): FeatureFlags
    fun tracker(): Tracker
    fun schedulerProvider(): SchedulerProvider
    /** The news' timer: the news indicator shows while it runs. */
    fun newsTimer(): BelviVanSource
    fun preOrderAvailability(): OrderAvailabilityProvider
    fun newDorraTorNotification(): GetNewDorraTorNotificationUseCase
    /** The personal goals: the menu indicator. */
    fun personalGoals(): OfferSource
}
