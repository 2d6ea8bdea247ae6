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
 * CoreComponentBuilder. The application's graph is this component (the permission flow's host casts it), so its
 * members go by the names under which the graph already serves these objects; two are its own.
 */
interface AppComponent : NavigationView {

    fun getSchedulers(): SchedulerProvider

    val locationPermissionStore: UiStateStore

    val navigation: CombinedListener

    val environment: AppEnvironment

    val locationSource: FeatureFlags

    val permissionRequests: DraftStore
}
