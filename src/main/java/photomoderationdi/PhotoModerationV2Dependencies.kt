package photomoderationdi

import analytics4.Tracker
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
internal interface PhotoModerationV2Dependencies {

    fun featureApi(): ChangeRequestFactory

    fun analytics(): Tracker

    fun toPhotoModerationV2Router(): ToPhotoModerationV2Router

    fun primaryScreensPriorityManager(): TaskScheduler

    fun schedulers(): SchedulerProvider

    fun featureMediator(): CombinedListener

    fun removeSuggestUseCase(): SuggestDismissSource

    fun fenteNorInteractor(): FenteNorInteractor

    fun fenteNorAnalytics(): PhotoCheckAnalyticsHolder
}
