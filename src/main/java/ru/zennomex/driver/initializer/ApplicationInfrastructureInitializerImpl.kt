package ru.zennomex.driver.initializer

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.GeneralHolder
import app.advertising.AdvertisingIdProvider
import app.background.RemoteConfigSettings
import app.factory2.DriverSettings
import app.prefs.KeyValueStorage
import app.inject2.LogLifecycle
import app.rx.Disposable
import app.settings.AppSettings
import app.ui.texts.LocalizedTexts
import analytics4.Tracker
import schedulers.SchedulerProvider
import driver.contracts.RefreshCallback
import host.HostScreen
import snapshot.Snapshot
import logger.Logger2
import ru.zennomex.driver.domain.power.BatteryLevelReceiver
import ru.zennomex.driver.domain.power.DeviceIdleModeChangedReceiver
import ru.zennomex.driver.domain.power.PowerSavedModeChangedReceiver

class ApplicationInfrastructureInitializerImpl(
    @JvmField val context: Context,
    private val appContext: Context,
    val schedulerProvider: SchedulerProvider,
    val analytics: Tracker,
    @JvmField val driver: DriverSettings,
    private val remoteConfigSettings: RemoteConfigSettings,
    private val getGoogleAdvertisingIdUseCase: AdvertisingIdProvider,
    @JvmField val sessionHeartBeat: GeneralHolder,
    private val appSettings: AppSettings,
    private val refreshCallback: RefreshCallback,
    @JvmField val logSink: Logger2.Sink,
    @JvmField val uploadSydeZaWorkerScheduler: LogLifecycle,
    @JvmField val localizedTexts: LocalizedTexts,
    private val snapshot: Snapshot,
    private val dataLayerSettingsApi: HostScreen,
    @JvmField val keyValueStorage: KeyValueStorage
) : ApplicationInfrastructureInitializer {

    /**
     * Taken once, when the initializer is constructed, and reused for its lifetime.
     */
    val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Holds the analytics subscription. It stays null until one is assigned.
     */
    @JvmField var analyticsInitializer: Disposable? = null

    /** The device settings the start-up log reports (the session holder's GeneralSettings). */
    @JvmField val settings: app.factory2.GeneralSettings = sessionHeartBeat.general

    /** The battery level, power-save and idle mode receivers that start with the app (paging state not held yet). */
    lateinit var powerReceivers: holder.Snapshot<BatteryLevelReceiver, PowerSavedModeChangedReceiver, DeviceIdleModeChangedReceiver, Any?>

    /** The remote config the start fetches (at most once an hour) and activates. */
    lateinit var remoteConfig: app.background.RemoteConfig

    /** The data the app needs (settings, feature toggles, AB config), loaded at the start. */
    lateinit var startupTasks: app.required.AppRequiredDataProvider

    /** Started last, once the receivers and subscriptions of the start are in place. */
    lateinit var backgroundInitializer: startup.BackgroundInitializer

    /** Scheduled at the very end of the start. */
    lateinit var startupScheduler: startup.StartupScheduler

    /**
     * Keeps only the message of the original failure, so its cause and stack trace are not carried
     * over. A null message is formatted as the text "null".
     */
    class InfrastructureInitializationException(message: String?) :
        Exception("Infrastructure initializing failed with message: %s".format(message)) {

    }

    companion object {

        /**
         * Reports the failure through Logger2.error, wrapped in
         * InfrastructureInitializationException with only e.message kept.
         */
        fun logInitializationError(e: Throwable) {
            Logger2.error(InfrastructureInitializationException(e.message))
        }
    }
}
