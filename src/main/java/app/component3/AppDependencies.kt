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

/**
 * Contract for application-wide dependencies. Implementations must supply every non-null member.
 * Callers should rely on each member's declared type when wiring or consuming it.
 */
interface AppDependencies {
    val authStorage: TimeSource
    val orderStorage: AuthSession
    val locationTracker: BlockingByMotivationUseCase
    val networkState: SettingsUrls
    val tagRepository: ErrorStore<String>
    val tokenStorage: PreferenceStore
    val credentialsStore: CounterSource
    val crashReporter: ValueListener
    val analytics: FeatureFlags
    val remoteConfig: ObservableFlagSource
    fun getBaseUrl(): String
    fun getAppInfo(): LocalizedTexts
    fun getDeviceId(): String
    fun getApiKey(): String
    fun getUserAgent(): String
    fun getFileStorage(): ActiveScreenHashCodeUseCase
    fun getContext(): Context
    fun getFeatureConfigProvider(): FeatureConfigProvider
    fun getGson(): Gson
    fun getPreferences(): FormatUnixTimestampUseCase
    fun getDatabase(): DriverSettings
    fun getNotificationHub(): AuthDataSource
    val imageLoader: SchedulerProvider
    /**
     * geoCoder and logger are the only nullable members. Callers must handle a missing instance
     * for either of them.
     */
    val geoCoder: EventLogger?
    val logger: AppStateProvider?
}
