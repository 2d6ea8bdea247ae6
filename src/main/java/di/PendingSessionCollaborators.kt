package di

import app.message.CameOutMessageData
import app.offers.feed.OfferSuppressionFeed
import app.offers.feed.OrderOfferFeed
import app.order.offer.OrderOffer
import consumers.ValueConsumer
import data.DataRepository
import driver.session.StateController
import io.reactivex.Observable
import trips.TripSource

/**
 * What the driver session and its notifier are built with where the class that does the job is not
 * in the graph yet: the driver's phone subject and
 * the data repository, which no class in the tree implements yet (the session only hands them values,
 * so here they take none), and the notifier's collaborators that have no class in the build: no feed
 * here emits (no offer is suppressed, no offer arrives this way, no came-out message is kept).
 */
internal object PendingSessionCollaborators : StateController<Any?>(),
    ValueConsumer<String?>, DataRepository, OfferSuppressionFeed, TripSource, OrderOfferFeed {
    override fun accept(value: String?) {}
    /** Whether offers are suppressed: no class in the tree emits it yet. */
    override val offerEvents: lj.o_2<Boolean> = lj.o_2.of(Observable.never())
    /**
     * The trip's came-out messages: the notifier's last one is the one app.orders2.ClientCameOutUseCase notified (it sets
     * it itself). ActiveOrderStateRelay records each came-out before that use case runs, so fed from it the notice would
     * never show: nothing emits here.
     */
    override fun observe(): lj.o_2<CameOutMessageData> = lj.o_2.of(Observable.never())
    /** Offers come to the notifier through OrderOfferManager (showOrderOffer); no class in the tree emits them here. */
    override val offers: lj.o_2<OrderOffer<*>> = lj.o_2.of(Observable.never())
    /** The polling mode the notifier picks while it alerts: nothing in the tree reads it until session.DriverSessionData is. */
    override fun setMode(mode: Any?) {}
}
