package activeorder.data

import activeorder.domain.GetIntervalTimerUseCase
import app.common.Optional
import app.order.model.ExtendedRiderWaitTimer
import app.order.model.RegularOnWayPaidWaitTimer
import app.order.model.RouteBase as OnWayPaidWaitTimer
import app.order3.OrderCancelEntity
import app.order3.RateType
import app.order4.Order
import app.order4.OrderTaximeter
import app.order4.PaidWaitTime
import io.reactivex.Observable
import kotlin.math.ceil

/*
 * The paid waiting timers that ActiveOrderStatusUseCase and ObserveCancelledOrderUseCase build on
 * the interval timer: each counts up, one tick a second, from the wait time the server gave.
 */

/** The taximeter's paid wait: each tick with its price (TaggedFunction 12/13); none without one. */
internal fun GetIntervalTimerUseCase.getOnWayPaidWaitTimer(taximeter: OrderTaximeter?): Observable<Optional<OnWayPaidWaitTimer>> {
    val paidWaitTime = taximeter?.currentPaidWaitTime ?: return Observable.just(Optional.empty())
    return onWayPaidWaitTimer(paidWaitTime)
}

/** The order's paid wait, unless the cancel terms say paid waiting is not available. */
internal fun GetIntervalTimerUseCase.getOnWayPaidWaitTimer(order: Order, cancelEntity: OrderCancelEntity): Observable<Optional<OnWayPaidWaitTimer>> {
    val paidWaitTime = order.pickUpTaximeter?.paidWaitTime
    if (paidWaitTime == null || cancelEntity.isPaidWaitingAvailable == false) return Observable.just(Optional.empty())
    return onWayPaidWaitTimer(paidWaitTime)
}

private fun GetIntervalTimerUseCase.onWayPaidWaitTimer(paidWaitTime: PaidWaitTime): Observable<Optional<OnWayPaidWaitTimer>> =
    execute(paidWaitTime.waitTimeSeconds.toLong(), null, false)
        .map { Optional<OnWayPaidWaitTimer>(RegularOnWayPaidWaitTimer(it.toInt(), paidWaitTime.waitPrice)) }

/**
 * The rider's waiting timer under the cancel terms' delivery waiting rules (as ResultMapper kind 1
 * builds it): free minutes left, rounded up, then the paid rate; empty without a paid wait, without
 * delivery waiting rules, or with neither free time nor a tariff.
 */
internal fun GetIntervalTimerUseCase.getTimerObservable(order: Order, cancelEntity: OrderCancelEntity): Observable<Optional<ExtendedRiderWaitTimer>> {
    val paidWaitTime = order.pickUpTaximeter?.paidWaitTime
    val waiting = cancelEntity.deliveryWaitingEntity
    if (paidWaitTime == null || waiting == null || waiting.freeWaitingTime == 0 && waiting.waitingTariff == 0) {
        return Observable.just(Optional.empty())
    }
    val totalWaitingTime = waiting.freeWaitingTime + waiting.minPaidWaitingTime
    return execute(paidWaitTime.waitTimeSeconds.toLong(), null, false).map { count ->
        val elapsed = count.toInt()
        val freeMinutesLeft = ceil((waiting.freeWaitingTime - elapsed) / 60f).coerceAtLeast(0f).toInt()
        val rateType = if (waiting.waitingTariff == 0 || freeMinutesLeft > 0) RateType.DELIVERY_FREE_FOR_RIDER else RateType.PAID
        Optional(
            ExtendedRiderWaitTimer(
                elapsed, freeMinutesLeft, totalWaitingTime, (totalWaitingTime - elapsed).coerceAtLeast(0),
                waiting.waitingTariff, paidWaitTime.waitPrice, rateType, null, true, cancelEntity.isWaitTimeIncreased
            )
        )
    }
}
