/*
 * Adapts two components into the AppDependencies contract. Each overridden property is a custom
 * getter that forwards to a provide call, so the value is fetched again on every read and never
 * cached here. Most properties come from appComponent, two come from serviceComponent, and
 * featureConfigProvider is simply the hostConfig passed in. No state is kept beyond the
 * constructor arguments, so both components must already exist when the facade is built.
 */
package app.di11

import android.content.Context
import app.auth2.AuthDataSource
import motivation.BlockingByMotivationUseCase
import app.component3.AppDependencies
import app.component3.FeatureConfigProvider
import app.contracts.AppStateProvider
import app.contracts.ObservableFlagSource
import app.data.ActiveScreenHashCodeUseCase
import app.data.CounterSource
import app.data.DriverSettings
import app.data.PreferenceStore
import app.data.TimeSource
import app.error.ErrorStore
import app.features4.FeatureFlags
import app.order.state.ValueListener
import session.AuthSession
import app.settings2.SettingsUrls
import timeformat.FormatUnixTimestampUseCase
import app.ui.texts.LocalizedTexts
import com.google.gson.Gson
import driver.logging.EventLogger
import logging.deps.LoggingComponent
import schedulers.SchedulerProvider

/** Exposes dependencies of [AppComponent] and [LoggingComponent] as [AppDependencies]. */
class ComponentFacade(
    val appComponent: AppComponent,
    val serviceComponent: LoggingComponent,
    context: Context,
    val hostConfig: FeatureConfigProvider
) : AppDependencies {
    /**
     * A getter rather than an initializer, so each read calls provideTimeSource again; whether
     * that returns the same instance is decided by appComponent.
     */
    override val timeSource: TimeSource
        get() = appComponent.provideTimeSource()

    override val authSession: AuthSession
        get() = appComponent.provideAuthSession()

    override val blockingByMotivationUseCase: BlockingByMotivationUseCase
        get() = appComponent.provideBlockingByMotivationUseCase()

    override val localizedTexts: LocalizedTexts
        get() = appComponent.provideLocalizedTexts()

    override val valueListener: ValueListener<String>
        get() = appComponent.provideValueListener()

    override val activeScreenHashCodeUseCase: ActiveScreenHashCodeUseCase
        get() = appComponent.provideActiveScreenHashCodeUseCase()

    override val preferenceStore: PreferenceStore
        get() = appComponent.providePreferenceStore()

    override val settingsUrls: SettingsUrls
        get() = appComponent.provideSettingsUrls()

    /**
     * Backed by provideDispatchers, the same call StoreProvider uses for its tokenStore, so both
     * expose whatever that provider returns under the FeatureFlags type.
     */
    override val featureFlags: FeatureFlags
        get() = appComponent.provideDispatchers()

    /**
     * One of two members taken from serviceComponent instead of appComponent; appStateProvider is
     * the other.
     */
    override val observableFlagSource: ObservableFlagSource
        get() = serviceComponent.provideObservableFlagSource()

    override val appVersion: String
        get() = appComponent.provideAppVersion()

    override val errorStore: ErrorStore
        get() = appComponent.provideErrorStore()

    override val deviceId: String
        get() = appComponent.provideDeviceId()

    override val locale: String
        get() = appComponent.provideLocale()

    override val userAgent: String
        get() = appComponent.provideUserAgent()

    override val driverSettings: DriverSettings
        get() = appComponent.provideDriverSettings()

    override val context: Context
        get() = appComponent.provideContext()

    /**
     * The only property with a backing field: it is assigned once from hostConfig at construction,
     * so later reads never go through a component.
     */
    override val featureConfigProvider: FeatureConfigProvider = hostConfig

    override val gson: Gson
        get() = appComponent.provideGson()

    override val formatUnixTimestampUseCase: FormatUnixTimestampUseCase
        get() = appComponent.provideFormatUnixTimestampUseCase()

    override val counterSource: CounterSource
        get() = appComponent.provideCounterSource()

    override val eventLogger: EventLogger
        get() = appComponent.provideEventLogger()

    override val schedulerProvider: SchedulerProvider
        get() = appComponent.provideSchedulerProvider()

    override val authDataSource: AuthDataSource
        get() = appComponent.provideAuthDataSource()

    override val appStateProvider: AppStateProvider
        get() = serviceComponent.provideAppStateProvider()
}
