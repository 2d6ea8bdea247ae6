package app.di.mapcontrols

import analytics4.Tracker
import app.analytics5.EventSink
import demand.DemandDomainApi
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.listeners.ListenerProvider
import app.listing.ItemsSource
import usecases.MapLayersPreferencesUseCase
import location.LocationProvider2
import map.geometry.MapBoundsSource
import map.geometry.MapRouteController
import navigation.contracts.RouterProvider
import schedulers.SchedulerProvider

/**
 * Go by each property's declared type, not its name: orderStore yields a MapBoundsSource and
 * settingsStore a SchedulerProvider. (Four are named by their use, as the application's component, which implements
 * other interfaces with members of those names, reads them; two are in getter form for the same reason.)
 */
interface MapControlsDependencies : ComponentDependencies {

    val mapPaddingController: MapRouteController
    val orderStore: MapBoundsSource
    val ordersCache: LocationProvider2
    val controlsAnalytics: Tracker
    val driverState: EventSink
    val controlsFeatures: FeatureFlags
    fun getSettingsStore(): SchedulerProvider
    /**
     * MapControlsComponentProvider passes this as the component's second constructor argument.
     */
    val mapFeatures: ListenerProvider
    val mapLayersPreferences: MapLayersPreferencesUseCase
    val tariffStore: RouterProvider
    fun getPaymentStore(): ItemsSource
    val authStore: DemandDomainApi
}
