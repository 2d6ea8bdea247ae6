package app.features3

import analytics4.Tracker
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.ride.timer.TaskScheduler
import driver.feature.DriverFeatureApi

/**
 * Implementers must supply these four members plus every inherited member.
 */
interface FeatureConfig : ComponentDependencies, DriverFeatureApi {
    fun getFeatures(): FeatureFlags
    fun getAnalytics(): Tracker
    val navigation: CombinedListener
    val permissions: TaskScheduler
}
