package app.changestatus

import analytics4.ConditionsLogEvent
import analytics4.Tracker
import activeorder.domain.ObserveCancelledOrderTimerUseCase
import app.activeorder.GetActiveOrderObservableUseCase
import app.activeorder.GetPickUpRiderWaitTimerObservableUseCase
import app.ordercancel.OrderCancelEntityUseCase
import app.usecase.BooleanStringOperation
import javax.inject.Inject
import lj.o_2

/**
 * Флоу доступности возможности отмены заказа водителя.
 * */
internal class CancelOrderAvailabilityUseCase @Inject constructor(
    private val getPickUpRiderWaitTimerObservableUseCase: GetPickUpRiderWaitTimerObservableUseCase,
    private val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    private val getOrderCancelEntityUseCase: OrderCancelEntityUseCase,
    private val analytics: Tracker,
) : BooleanStringOperation {

    /** Follows the paid-waiting timer of an order by its cancel entity (SwitchedFunction kind 15); the graph sets it. */
    @set:Inject
    lateinit var cancelInteractor: ObserveCancelledOrderTimerUseCase

    override fun execute(orderId: String): o_2<Boolean> {
        // Created per execute call and shared by every value passing through the returned stream.
        var lastAvailability: Boolean? = null
        return getActiveOrderObservableUseCase.execute(orderId)
            .u()
            .n0 { activeOrder ->
                getPickUpRiderWaitTimerObservableUseCase.execute(activeOrder).R { waitTimer ->
                    getOrderCancelEntityUseCase.execute(activeOrder, waitTimer).isCancelAllowed
                }
            }
            // doOnNext: reports changes of the cancel availability
            .z(
                { isCancelAllowed ->
                    if (lastAvailability != null && lastAvailability != isCancelAllowed) {
                        // Tracked only on a change: the first value just seeds lastAvailability,
                        // and repeats of the same value are not reported.
                        analytics.trackEvent(
                            ConditionsLogEvent(
                                "Cancel order availability changed",
                                mapOf("is_cancel_allowed" to isCancelAllowed)
                            )
                        )
                    }
                    // Stored after the comparison so the next value is compared with this one.
                    lastAvailability = isCancelAllowed
                },
                qj.a_2.d,
                qj.a_2.c,
                qj.a_2.c
            )
    }
}
