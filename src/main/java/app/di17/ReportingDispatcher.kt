package app.di17

import app.actions3.CompletableAction
import app.analytics5.EventSink
import app.di26.ComponentDependencies
import app.setting.IntSetting
import schedulers.SchedulerProvider

/**
 * The speed excess tuner's dependencies (its settings upload, support log, schedulers and speed setting), under the
 * names the settings screens' dependencies (app.di14.StoriesComponent) give them, as the application graph provides both.
 */
interface ReportingDispatcher : ComponentDependencies {

    /**
     * Every getter may return null, so callers must handle a missing dependency.
     */
    fun getCompletableAction(): CompletableAction?

    fun getEventSink(): EventSink?

    fun getSchedulerProvider(): SchedulerProvider?

    fun getIntSetting(): IntSetting?
}
