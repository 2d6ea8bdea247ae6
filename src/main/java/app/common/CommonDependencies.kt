package app.common

import app.analytics5.EventSink
import app.di26.ComponentDependencies
import app.features4.FeatureFlags

/** The application component's common bindings, as a feature component takes them in. */
interface CommonDependencies : ComponentDependencies {
    /** The support log (BlockingDialog's). */
    fun eventSink(): EventSink
    fun getFeatureFlags(): FeatureFlags
}
