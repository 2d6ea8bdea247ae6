/*
 * Declares eight read-only services the dashboard component reads, each typed by its own
 * interface. DashboardDependencies extends it, so an implementation must supply all eight.
 */
package app.dashboard.di2

import analytics4.Tracker
import orderhistory.router.OrderHistoryRouter
import app.analytics5.EventSink
import app.features4.FeatureFlags
import app.locale.LocalizedFormatter
import app.history.api.OrderDetailsSource
import app.orders.api2.RideApi
import schedulers.SchedulerProvider

interface DashboardSources {
    val sessionStorage: SchedulerProvider
    val rideStatus: OrderHistoryRouter
    val preferences: RideApi
    val vehicleInfo: OrderDetailsSource
    val navigator: LocalizedFormatter
    val resourceProvider: FeatureFlags
    val errorReporter: Tracker
    val locationTracker: EventSink
}
