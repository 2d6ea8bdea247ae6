package app.di22

import app.analytics5.EventSink
import app.ride.timer.TaskScheduler
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import diagnostics3.WarningsLiveData
import resources2.StringResolver

/**
 * Adds five accessors on top of ComponentDependencies; an implementation must supply each binding.
 */
interface AppComponent : ComponentDependencies {

    fun navigationResourceHolder(): StringResolver

    fun locationListener(): FeatureFlags

    fun appStateLiveData(): WarningsLiveData

    fun eventInterceptor(): EventSink

    fun featureFlagsObserver(): TaskScheduler
}
