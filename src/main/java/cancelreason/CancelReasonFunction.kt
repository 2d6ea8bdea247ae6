package cancelreason

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import ordercancel.OrderStatusCancelInteractor

/**
 * SwitchedFunction kind 13: what is known of a cancelled order, its cancel reason or, without one,
 * its status, goes on as the value the cancel result is made from.
 */
class CancelReasonFunction(
    @JvmField val interactor: OrderStatusCancelInteractor
) : oj.i_2<Any, MaybeSource<Any>> {

    override fun apply(reasonOrStatus: Any): MaybeSource<Any> = Maybe.just(reasonOrStatus)
}
