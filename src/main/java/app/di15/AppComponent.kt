/*
 * Interface extending ComponentDependencies with four getters, returning a Tracker, a
 * FeatureFlags, an EventSink and a ServiceController.
 */
package app.di15

import analytics4.Tracker
import app.analytics5.EventSink
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import lifecycle.ServiceController

interface AppComponent : ComponentDependencies {

    fun getStorage(): Tracker
    fun getFeatureToggles(): FeatureFlags
    fun getSettings(): EventSink
    fun getNetwork(): ServiceController
}
