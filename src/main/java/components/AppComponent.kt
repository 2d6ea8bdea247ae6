package components

import app.analytics5.EventSink
import app.features4.FeatureFlags
import app.ride.timer.TaskScheduler
import diagnostics3.WarningsLiveData
import resources2.StringResolver

/**
 * What the application graph gives the block overlay's component: the bindings IssuesViewModel is
 * built from.
 */
interface AppComponent {
    fun warningsLiveData(): WarningsLiveData
    fun eventSink(): EventSink
    fun taskScheduler(): TaskScheduler
    fun stringResolver(): StringResolver
    fun featureFlags(): FeatureFlags
}
