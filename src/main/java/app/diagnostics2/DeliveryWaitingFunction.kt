package app.diagnostics2

import app.common.Optional
import app.order.cancel.OrderCancelInteractor
import app.order3.DeliveryWaitingEntity
import app.order3.OrderCancelEntity
import app.order3.OrderStatus2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

/**
 * The cancel dialog's waiting text for a delivery order (SwitchedFunction kind 11), per order
 * status: on the way the on-way text; while waiting for collection the waiting text, replaced by
 * the waiting-is-over text once the free waiting time has passed; any other status none.
 */
class DeliveryWaitingFunction(
    @JvmField val interactor: OrderCancelInteractor,
    @JvmField val deliveryWaitingEntity: DeliveryWaitingEntity,
    @JvmField val cancelEntity: OrderCancelEntity
) : oj.i_2<OrderStatus2, ObservableSource<Optional<String>>> {

    override fun apply(status: OrderStatus2): ObservableSource<Optional<String>> = when (status) {
        OrderStatus2.ON_WAY -> Observable.just(Optional(deliveryWaitingEntity.onWayMessageText))
        OrderStatus2.READY_FOR_COLLECTION -> Observable.just(Optional(deliveryWaitingEntity.onWaitingMessageText))
            .concatWith(
                Observable.timer(deliveryWaitingEntity.freeWaitingTime.toLong(), TimeUnit.SECONDS)
                    .map { Optional(deliveryWaitingEntity.waitingIsOverMessageText) }
            )
        else -> Observable.just(Optional<String>(null))
    }
}
