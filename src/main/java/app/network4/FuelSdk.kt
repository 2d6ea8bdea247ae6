/*
 * Holds the SDK's global configuration and current settings, and lazily builds its Koin container
 * from KoinSetup. appContext must be set before koin is first read, because KoinSetup reads it
 * while the container is built. startPolling runs a repeating timer at the stored update interval,
 * and each tick calls refreshSettings. refreshSettings fetches settings from the API on an IO
 * thread, saves them through SettingsRepository, and assigns the result to settings on the main
 * thread. Each call first disposes the previous timer or fetch, so they never pile up.
 */
package app.network4

import android.content.Context
import app.api.ApiRepository
import app.settings.SettingsRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import ru.zennomex.fuelsdk.settings.domain.Settings
import java.util.concurrent.TimeUnit

object FuelSdk {

    /** The SDK itself, as its Java callers read it. */
    @JvmField val instance: FuelSdk = this

    /** Sent as Auth-Token on every request and socket auth; an unset token throws. */
    lateinit var authToken: String

    lateinit var appContext: Context

    /**
     * Read once, when Koin first builds the Retrofit single, so later changes do not reach
     * requests.
     */
    var baseUrl: String = "https://fuel-test.example/"
    /**
     * If true when the OkHttpClient single is first built, full-body HTTP logging is added.
     */
    var initialized: Boolean = false
    var location: String? = null
    lateinit var clientAppInfo: ClientAppInfo

    /**
     * Built on first access; reading it before appContext is set throws.
     */
    val koin: Koin by lazy { koinApplication(appDeclaration = KoinSetup).koin }

    private val apiLazy: ApiRepository by lazy { koin.get<ApiRepository>() }

    /**
     * Keeps the default Settings until a refresh or onSyncFailed replaces it.
     */
    @JvmField var settings = Settings()
    var compositeDisposable = CompositeDisposable()
    var compositeDisposableApi = CompositeDisposable()

    /**
     * The interval is read once here, so a changed update interval takes effect only after another
     * call; the first tick comes after one full interval, not at once.
     */
    fun startPolling() {
        val settingsRepository: SettingsRepository = koin.get()
        // Disposes the running timer so that two pollers never run together.
        compositeDisposable.clear()
        compositeDisposable = CompositeDisposable()

        val disposable: Disposable = Observable.interval(
            settingsRepository.getSettings().settingsUpdateIntervalSeconds,
            TimeUnit.SECONDS
        ).subscribe(
            { refreshSettings() },
            { }
        )
        compositeDisposable.add(disposable)
    }

    /** The app's fuel-config sync failed: the SDK goes on with the settings it stored last. */
    fun onSyncFailed() {
        settings = koin.get<SettingsRepository>().getSettings()
    }

    fun refreshSettings() {
        val settingsRepository: SettingsRepository = koin.get()
        // Cancels any fetch still in flight, so a slow earlier response cannot overwrite a newer
        // one.
        compositeDisposableApi.clear()
        compositeDisposableApi = CompositeDisposable()

        // The value returned by saveSettings becomes settings; on any error the empty handler
        // keeps the previous settings.
        val disposable: Disposable = settingsRepository.apiRepository.settingsApi.getSettings()
            .map { response -> response.sdk }
            .map(settingsRepository::saveSettings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { settings = it },
                { }
            )
        compositeDisposableApi.add(disposable)
    }

}
