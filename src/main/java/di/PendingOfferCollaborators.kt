package di

import activeorder.domain.GetActiveOrderObservableUseCase
import app.common.Optional
import app.order.model.ActiveOrderData
import app.pipeline2.Converter
import app.store.ScreenState2
import event.source.EventSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import robot.state.RobotStateChange

/**
 * What the offer queue (OrderOfferManager) and the offer screen are built with where no class in the build does the
 * job yet: the active order's data and its stream (app.store.ScreenState2's and GetActiveOrderObservableUseCase's
 * classes: no active order, nothing emitted), the order-finished events (event.source.EventSource: none) and the
 * robot state change (robot.RobotStateUseCase).
 */
internal object PendingOfferCollaborators : ScreenState2, GetActiveOrderObservableUseCase, EventSource, Converter {
    override fun itemsStream(): lj.o_2<ActiveOrderData> = lj.o_2.of(Observable.never())
    override fun errorStream(): lj.o_2<Optional<String>> = lj.o_2.of(Observable.never())
    override fun clear() {}
    override fun selectionStream(): lj.w_2<ActiveOrderData> = lj.w_2.of(Single.never())
    override fun isEnabled(): Boolean = false
    override fun execute(orderId: String): Observable<app.order4.ActiveOrder> = Observable.never()
    override fun observe(): lj.o_2<Unit> = lj.o_2.of(Observable.never())
    override fun convert(payload: RobotStateChange): lj.a_2 =
        lj.a_2.s(UnsupportedOperationException("robot.RobotStateUseCase is not in the build"))
}
