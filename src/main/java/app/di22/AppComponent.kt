/*
 * Extends ComponentDependencies with five getters that supply a string resolver, feature flags,
 * warnings live data, an event sink and a task scheduler.
 */
package app.di22

import app.analytics5.EventSink
import app.ride.timer.TaskScheduler
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import diagnostics3.WarningsLiveData
import resources2.StringResolver

interface AppComponent : ComponentDependencies {

    fun getNavigation(): StringResolver

    fun getLocation(): FeatureFlags

    fun getPayments(): WarningsLiveData

    fun getNotifications(): EventSink

    fun getFeatureFlags(): TaskScheduler
}
