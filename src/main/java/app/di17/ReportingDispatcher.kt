package app.di17

import app.actions3.CompletableAction
import app.analytics5.EventSink
import app.di26.ComponentDependencies
import app.setting.IntSetting
import schedulers.SchedulerProvider

interface ReportingDispatcher : ComponentDependencies {

    /**
     * Every getter may return null, so callers must handle a missing dependency.
     */
    fun createReporter(): CompletableAction?

    fun getAnalytics(): EventSink?

    fun getSettings(): SchedulerProvider?

    fun getConfig(): IntSetting?
}
