package app.di10

import analytics4.Tracker
import app.di26.ComponentDependencies
import app.listeners.CombinedListener
import app.features4.FeatureFlags as LocationSourceProvider
import lifecycle.TrackingController

/**
 * Adds four read-only dependencies to ComponentDependencies. ControllerFactory hands this to
 * CoreComponent.
 */
interface ScreenComponent : ComponentDependencies {
    val driverSettings: TrackingController
    val mapper: Tracker
    val locationMonitor: CombinedListener
    val locationSourceProvider: LocationSourceProvider
}
