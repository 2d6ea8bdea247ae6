package qualitycardstore

import app.network.api.QualityApi
import app.report.ReportSource
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import lj.o_2
import quality.EventPayload
import quality.StatusEvent
import quality.mapQualityResult
import schedulers.SchedulerProvider

/**
 * Load and Retry fetch the quality result and the rating history together (loading first, failed
 * on an error of either); a group tap asks for the details once the card is loaded.
 */
class GalviBexActor(
    private val qualityApi: QualityApi,
    private val reportSource: ReportSource,
    private val schedulers: SchedulerProvider
) : (GalviBexScreenState, GalviBexAction) -> o_2<out GalviBexEvent> {

    override fun invoke(state: GalviBexScreenState, action: GalviBexAction): o_2<out GalviBexEvent> =
        when (action) {
            GalviBexAction.Load, GalviBexAction.Retry -> o_2.of(
                Observable.zip(
                    qualityApi.getQuality().map(::mapQualityResult),
                    reportSource.report,
                    BiFunction<EventPayload, StatusEvent, GalviBexEvent> { rating, history ->
                        GalviBexEvent.Loaded(GalviBexScreenState.Content(rating, history))
                    }
                )
                    .startWith(GalviBexEvent.LoadingStarted)
                    .onErrorReturnItem(GalviBexEvent.LoadingFailed)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThread())
            )
            is GalviBexAction.AchievementsClick ->
                if (state is GalviBexScreenState.Content) {
                    o_2.Q(GalviBexEvent.DetailsRequested(action.tab))
                } else {
                    o_2.of(Observable.empty())
                }
        }
}
