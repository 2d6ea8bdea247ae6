/*
 * Turns a pair of a pickup timer and an on-way timer into a paid-waiting timer model, using the
 * owning PaidWaitingViewModel's mappers and order info. The pickup slot always goes through
 * waitingStatusMapper. The on-way slot picks a mapper by the timer's concrete type. Some states
 * deliberately yield null.
 */
package activeorder.presentation

import app.order.model.ExtendedRiderWaitTimer
import app.order.model.RegularOnWayPaidWaitTimer
import app.order.model.RouteBase
import ride.order.state.PaidWaitTimerModel
import kotlin.NoWhenBranchMatchedException

internal class OrderTimerAlertMapper(
    private val owner: PaidWaitingViewModel
) : Function1<Pair<ExtendedRiderWaitTimer?, RouteBase?>, PaidWaitTimerModel?> {
    // A model is produced only when exactly one of the two timers is set
    override fun invoke(pair: Pair<ExtendedRiderWaitTimer?, RouteBase?>): PaidWaitTimerModel? =
        pair.component1().let { pickUpTimer ->
            pair.component2().let { onWayTimer ->
                if (pickUpTimer != null || onWayTimer != null) {
                    if (pickUpTimer == null || onWayTimer == null) {
                        pickUpTimer?.let {
                            // The result is null only when all three hold: the order is at the
                            // pickup location, waiting is not allowed, and freeRiderMinutesLeft is
                            // 0. If any one of them fails, the timer is mapped. With only one
                            // timer set, a null here makes the elvis fall through to a null on-way
                            // timer.
                            if (!PaidWaitingViewModel.isAtPickupLocation(owner, owner.orderInfo) || PaidWaitingViewModel.isWaitingAllowed(
                                    owner, owner.orderInfo
                                ) || it.freeRiderMinutesLeft != 0) owner.waitingStatusMapper.apply(
                                it
                            ) else null
                        } ?: onWayTimer?.let {
                            // A RegularOnWayPaidWaitTimer goes through modelMapper. An
                            // ExtendedRiderWaitTimer in the on-way slot gets the same three-part
                            // check as a pickup timer.
                            if (it is RegularOnWayPaidWaitTimer) owner.modelMapper.apply(it)
                            else if (it is ExtendedRiderWaitTimer) {
                                if (!PaidWaitingViewModel.isAtPickupLocation(owner, owner.orderInfo) || PaidWaitingViewModel.isWaitingAllowed(
                                        owner, owner.orderInfo
                                    ) || it.freeRiderMinutesLeft != 0) owner.waitingStatusMapper.apply(
                                    it
                                ) else null
                            } else {
                                // Any other RouteBase subtype in the on-way slot throws
                                // NoWhenBranchMatchedException.
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    } else null
                } else null
            }
        }
}
