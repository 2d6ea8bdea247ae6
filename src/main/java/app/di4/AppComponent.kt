/*
 * Combines five parent component interfaces into one component and adds seven getters, each
 * handing out one dependency of its return type. Look up what a getter supplies by that return
 * type.
 */
package app.di4

import analytics4.Tracker
import app.di11.SchedulerProviderOwner
import app.di11.SessionComponent
import app.di2.SourceProvider
import app.listeners.ListenerProvider
import app.permission.PermissionAvailability
import app.setting.IntSetting
import app.setting.ObjectSetting
import app.ui.state.StateProvider
import driver.feature.DriverFeatureApi
import app.events.DriverNotifier as OrderStore
import settings.api.SettingsDependencies

interface AppComponent :
    SessionComponent,
    DriverFeatureApi,
    SchedulerProviderOwner,
    StateProvider,
    SourceProvider {
    fun getAnalytics(): Tracker
    fun getAuthSession(): PermissionAvailability
    fun getFeatureFlags(): ListenerProvider
    fun getLocalization(): SettingsDependencies
    fun getLocationService(): ObjectSetting
    /**
     * OrderStore is an import alias for app.events.DriverNotifier.
     */
    fun getOrderStore(): OrderStore
    fun getPreferences(): IntSetting
}
