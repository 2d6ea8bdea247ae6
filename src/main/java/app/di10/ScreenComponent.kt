package app.di10

import analytics4.Tracker
import app.di26.ComponentDependencies
import app.analytics5.EventSink
import app.features4.FeatureFlags as LocationSourceProvider
import lifecycle.TrackingController

/**
 * Adds four read-only dependencies to ComponentDependencies. ControllerFactory hands this to
 * CoreComponent.
 */
interface ScreenComponent : ComponentDependencies {
    val driverSettings: TrackingController
    val mapper: Tracker
    /** The support log the run-in-background dialog's listener writes to (CoreComponent). */
    val locationMonitor: EventSink
    val locationSourceProvider: LocationSourceProvider
}
