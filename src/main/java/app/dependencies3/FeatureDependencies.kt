/*
 * Declares the services a feature component receives. ComponentFactory reads sessionStore, router
 * and profileProvider from it and passes the whole object on as well.
 */
package app.dependencies3

import analytics4.Tracker
import app.auth2.AuthDataSource
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.listeners.ListenerProvider
import map.geometry.MapBoundsSource
import navigation.contracts.RouterProvider
import ru.zennomex.driver.data.geo.api.GeoServiceApi
import schedulers.SchedulerProvider
import config.ConfigModule as SessionStore

interface FeatureDependencies : ComponentDependencies {
    /**
     * Analytics is exposed as a function, while every other dependency is a property.
     */
    fun getAnalytics(): Tracker
    /**
     * SessionStore is an import alias for config.ConfigModule.
     */
    val sessionStore: SessionStore
    val storage: SchedulerProvider
    val geoServiceApi: GeoServiceApi
    val navigator: FeatureFlags
    val preferences: MapBoundsSource
    val router: ListenerProvider
    val profileProvider: RouterProvider
    val dispatchers: AuthDataSource
}
