package app.changestatus

import analytics4.Tracker
import activeorder.domain.ObserveCancelledOrderTimerUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.ObserveCancelledOrderTimerUseCase as GetPickUpRiderWaitTimerObservableUseCase
import api.contract.ExecuteApi as OrderCancelEntityUseCase
import app.order4.ActiveOrder
import app.refs.ValueRef
import app.runtime.dispatch.DispatchingConsumer
import app.usecase.BooleanStringOperation
import dispatch2.TaggedFunction
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import lj.o_2

/**
 * Флоу доступности возможности отмены заказа водителя.
 * */
internal class CancelOrderAvailabilityUseCase @Inject constructor(
    private val getPickUpRiderWaitTimerObservableUseCase: GetPickUpRiderWaitTimerObservableUseCase,
    private val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    @JvmField val orderCancelEntityUseCase: OrderCancelEntityUseCase,
    @JvmField val analytics: Tracker,
) : BooleanStringOperation {

    /** Follows the paid-waiting timer of an order by its cancel entity (SwitchedFunction kind 15). */
    val cancelInteractor: ObserveCancelledOrderTimerUseCase
        get() = getPickUpRiderWaitTimerObservableUseCase

    override fun execute(orderId: String): o_2<Boolean> {
        // Created per execute call and shared by every value passing through the returned stream.
        val lastAvailability = ValueRef()
        return o_2.of(getActiveOrderObservableUseCase.execute(orderId))
            .u()
            // The cancel availability for the order's status (TaggedFunction kind 17).
            .n0(TaggedFunction(this) as Function<ActiveOrder, ObservableSource<Boolean>>)
            // doOnNext: reports changes of the cancel availability (DispatchingConsumer kind 15)
            .z(
                DispatchingConsumer(lastAvailability, this) as Consumer<Boolean>,
                qj.a_2.d,
                qj.a_2.c,
                qj.a_2.c
            )
    }
}
