/*
 * ComponentDependency with three getters, each returning a provider type from the location and
 * location.api packages.
 */
package settings.api

import app.di26.ComponentDependency
import location.LocationProvider2
import location.api.LocationObservableProvider
import location.api.SingleLocationProvider

interface SettingsDependencies: ComponentDependency {
    fun getRouter(): SingleLocationProvider
    fun getStore(): LocationObservableProvider
    fun getRepository(): LocationProvider2
}
