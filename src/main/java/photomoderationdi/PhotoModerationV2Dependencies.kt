package photomoderationdi

import analytics4.Tracker
import app.auth2.AuthDataSource
import app.settings2.SettingsUrls
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import okhttp3.OkHttpClient
import photocheck.repository.PhotoModerationApi
import app.listeners.CombinedListener
import app.ride.timer.TaskScheduler
import driver.contracts.ChangeRequestFactory
import photocheck.model.PhotoCheckAnalyticsHolder
import photocontrolviewmodel.FenteNorInteractor
import photomoderationrouting.ToPhotoModerationV2Router
import schedulers.SchedulerProvider
import suggest2.SuggestDismissSource

/**
 * What the photo moderation screens take from the application component (NeedFenteNorFragment
 * casts it to this).
 */
interface PhotoModerationV2Dependencies {

    fun featureApi(): ChangeRequestFactory

    fun analytics(): Tracker

    fun toPhotoModerationV2Router(): ToPhotoModerationV2Router

    fun primaryScreensPriorityManager(): TaskScheduler

    fun schedulers(): SchedulerProvider

    fun featureMediator(): CombinedListener

    fun removeSuggestUseCase(): SuggestDismissSource

    fun fenteNorInteractor(): FenteNorInteractor

    fun fenteNorAnalytics(): PhotoCheckAnalyticsHolder

    /** The photo upload API the photo files repository sends each photo through. */
    fun photoModerationApi(): PhotoModerationApi

    fun photoModerationClient(): OkHttpClient

    /** The server's URLs (the V2 base of the photo checks). */
    fun urlSettings(): SettingsUrls

    /** The driver's token, sent with each photo check request. */
    fun authDataSource(): AuthDataSource

    fun deviceId(): String

    fun errorHandler(): Consumer<Throwable>

    fun gson(): Gson

    /** The camera screen the photo-control screen opens for a photo. */
    fun cameraRouter(): camera.PhotoScreenNavigator
}
