package di

import app.common.Optional
import app.di.factories.UnreadCounterProvider
import app.message.ClientTrackingMessageData
import app.message.OrderChangesV2Data
import app.navigationdata.NavigationDataSource
import app.offers.feed.OfferStatusFeed
import app.restart.AppRestartListener
import app.store.ListStore
import io.reactivex.Completable
import io.reactivex.Observable
import orderchange.OrderChangesV2
import riderchat.RideCache
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData

/**
 * What the push service (CMFirebaseMessagingService) is built with where the class that does the job is not in the
 * graph yet: the support chat's and the rider chat's unread counts (nothing to reload), the client-tracking
 * status (app.orders2.ObserveClientTrackingStatusUseCase, not in the build: no status), the restart request's
 * listener, the order changes V2 mapper (app.order.changes.OrderChangesMapper, not in
 * the build), and the tracked orders' ids. Each does nothing, so a push
 * that needs one of them is taken in and shows nothing more.
 */
internal object PendingPushCollaborators : UnreadCounterProvider, OfferStatusFeed, RideCache, AppRestartListener,
    ListStore {
    override fun refresh(): lj.a_2 = lj.a_2.of(Completable.complete())
    override fun reload(): lj.a_2 = lj.a_2.of(Completable.complete())
    override fun observeStatus(): lj.o_2<Optional<ClientTrackingMessageData>> = lj.o_2.of(Observable.never())
    override fun onRestart(appRestartData: AppRestartData) {}
    override fun observeList(): lj.o_2<List<String>> = lj.o_2.of(Observable.never())
    override fun saveList(list: List<String>): lj.a_2 = lj.a_2.of(Completable.complete())
    override fun bindListener(listener: app.order.model.OrderChangedEvent) {}

    /** Order changes V2 (app.order.changes.OrderChangesMapper, not in the build). */
    object OrderChangesV2Mapper : NavigationDataSource {
        override fun invoke(data: OrderChangesV2Data): OrderChangesV2 =
            throw UnsupportedOperationException("app.order.changes.OrderChangesMapper is not in the build")
    }
}
