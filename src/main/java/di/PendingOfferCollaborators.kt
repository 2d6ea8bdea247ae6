package di

import activeorder.domain.GetActiveOrderObservableUseCase
import app.pipeline2.Converter
import event.source.EventSource
import io.reactivex.Completable
import io.reactivex.Observable
import robot.state.RobotStateChange

/**
 * What the offer queue (OrderOfferManager) and the offer screen are built with where no class in the build does the
 * job yet: the active order's stream (GetActiveOrderObservableUseCase's class: nothing emitted), the order-finished
 * events (event.source.EventSource: none) and the robot state change (robot.RobotStateUseCase).
 */
internal object PendingOfferCollaborators : GetActiveOrderObservableUseCase, EventSource, Converter {
    override fun execute(orderId: String): Observable<app.order4.ActiveOrder> = Observable.never()
    override fun observe(): lj.o_2<Unit> = lj.o_2.of(Observable.never())
    override fun convert(payload: RobotStateChange): lj.a_2 =
        lj.a_2.s(UnsupportedOperationException("robot.RobotStateUseCase is not in the build"))
}
