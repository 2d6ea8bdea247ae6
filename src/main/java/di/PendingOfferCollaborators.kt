package di

import event.source.EventSource
import io.reactivex.Observable

/**
 * What the offer queue (OrderOfferManager) and the main screen's robot state are built with where no class in the build
 * does the job yet: the order-finished events (event.source.EventSource: none).
 */
internal object PendingOfferCollaborators : EventSource {
    override fun observe(): lj.o_2<Unit> = lj.o_2.of(Observable.never())
}
