/*
 * Lists five values a map component reads from its parent dependencies. Go by the declared types:
 * locationTracker is a Tracker, settingsStore a SchedulerProvider, and routeHelper an IntSetting.
 */
package app.di.mapcontrols

import analytics4.Tracker
import app.analytics5.EventSink
import app.di26.ComponentDependencies
import app.listeners.ListenerProvider
import app.setting.IntSetting
import schedulers.SchedulerProvider

interface MapDependencies : ComponentDependencies {

    val mapFeatures: ListenerProvider
    val driverState: EventSink
    val locationTracker: Tracker
    val settingsStore: SchedulerProvider
    val routeHelper: IntSetting
}
