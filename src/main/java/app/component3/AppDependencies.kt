/*
 * Declares the services a component can get from its host: time and counters, session and auth
 * data, settings and feature flags, stores, localization, JSON, scheduling, logging and the
 * Android context. Implementations supply every member; consumers read them instead of building
 * these objects.
 */
package app.component3

import android.content.Context
import app.contracts.AppStateProvider
import app.contracts.ObservableFlagSource
import app.data.ActiveScreenHashCodeUseCase
import app.data.CounterSource
import app.data.DriverSettings
import app.data.PreferenceStore
import app.data.TimeSource
import app.auth2.AuthDataSource
import app.error.ErrorStore
import app.features4.FeatureFlags
import app.order.state.ValueListener
import app.settings2.SettingsUrls
import app.ui.texts.LocalizedTexts
import com.google.gson.Gson
import driver.logging.EventLogger
import session.AuthSession
import motivation.BlockingByMotivationUseCase
import schedulers.SchedulerProvider
import timeformat.FormatUnixTimestampUseCase

interface AppDependencies {
    val timeSource: TimeSource
    val authSession: AuthSession
    val blockingByMotivationUseCase: BlockingByMotivationUseCase
    val settingsUrls: SettingsUrls
    /**
     * The error store is fixed to String values for every consumer of this contract.
     */
    val errorStore: ErrorStore<String>
    val preferenceStore: PreferenceStore
    val counterSource: CounterSource
    val valueListener: ValueListener
    val featureFlags: FeatureFlags
    val observableFlagSource: ObservableFlagSource
    /**
     * The base URL and API key are functions, not vals, so callers call them each time they need
     * the value and implementations may compute it per call.
     */
    fun getBaseUrl(): String
    val localizedTexts: LocalizedTexts
    val deviceId: String
    fun getApiKey(): String
    val userAgent: String
    val activeScreenHashCodeUseCase: ActiveScreenHashCodeUseCase
    val context: Context
    /**
     * Feature configuration is read through this provider, whose getFeatureConfig returns a
     * LocationProvider2.
     */
    val featureConfigProvider: FeatureConfigProvider
    val gson: Gson
    val formatUnixTimestampUseCase: FormatUnixTimestampUseCase
    val driverSettings: DriverSettings
    val authDataSource: AuthDataSource
    val schedulerProvider: SchedulerProvider
    /**
     * eventLogger and appStateProvider are the only nullable members. Callers must handle a missing instance
     * for either of them.
     */
    val eventLogger: EventLogger?
    val appStateProvider: AppStateProvider?
}
