package app.offers

import app.events.di.SocketConnection
import app.offers3.CurrentOfferRepository
import app.offers3.OfferRepository
import lj.o_2
import o30.OffersRepository
import offeranalytics.OfferAnalytics
import offers.api.CurrentOfferSource
import ru.zennomex.api.offers.v1.model.CurrentOffer
import ru.zennomex.api.offers.v1.model.Offer
import schedulers.SchedulerProvider

/**
 * Keeps the current order offer in sync with the socket: the socket's events (observed on the main
 * thread) become a polling state, and while polling is on the current offer is read from
 * [currentOfferRepository]; each offer that goes on is tracked through [analytics]. The stream is
 * built by visibility.DispatchFunction (kind 28) with SyncEventConsumer, SyncStateMapper,
 * SyncFilter, EventConsumer (15), MappingFunction (7), GuardPredicate (5) and CombinerFunction (2).
 *
 * As the new offer manager's offers ([OffersRepository]): the current offers that the socket
 * ([currentOfferSource]) and the polling bring, each kept only when it is newer than the last,
 * loaded by their uuid from [offerRepository].
 */
class SyncTriggerHandler(
    @JvmField val syncSource: SocketConnection,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val analytics: OfferAnalytics,
    @JvmField val currentOfferRepository: CurrentOfferRepository,
    private val currentOfferSource: CurrentOfferSource,
    private val offerRepository: OfferRepository,
) : OffersRepository {

    override fun getOffers(): o_2<Offer> {
        val polled = io.reactivex.Observable.just(Unit)
            .switchMap(app.map.visibility.DispatchFunction(this) as io.reactivex.functions.Function<Unit, o_2<CurrentOffer>>)
        return o_2.of(io.reactivex.Observable.merge(currentOfferSource.currentOffer.filter(app.runtime.dispatch.GuardPredicate(this)), polled)
            .scan(app.rx.helpers.CombinerFunction(this) as io.reactivex.functions.BiFunction<CurrentOffer, CurrentOffer, CurrentOffer>)
            .distinctUntilChanged()
            .doOnNext(app.EventConsumer(this) as io.reactivex.functions.Consumer<CurrentOffer>)
            .switchMap { offerRepository.getOffer(it.orderOfferUuid).toObservable() })
    }
}
