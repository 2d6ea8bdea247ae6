package app.di10

import app.environment.AppEnvironment
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.navigation.view.NavigationView
import app.state.UiStateStore
import lifecycle.DraftStore
import schedulers.SchedulerProvider

/**
 * Adds six read-only dependencies to NavigationView. ServiceFactory passes this into
 * CoreComponentBuilder.
 */
interface AppComponent : NavigationView {

    val storage: SchedulerProvider

    val preferences: UiStateStore

    val timer: CombinedListener

    val analytics: AppEnvironment

    val locationSource: FeatureFlags

    val routeProvider: DraftStore
}
