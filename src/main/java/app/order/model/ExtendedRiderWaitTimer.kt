/*
 * Snapshot of a rider wait timer, itself a RouteBase, holding free and required waiting times, the
 * paid rate and accumulated price, wait type, start time and two flags. It also derives whole
 * minutes from the two second fields.
 */
package app.order.model

import app.order3.RateType
import java.util.Date
import kotlin.math.ceil

data class ExtendedRiderWaitTimer(
    val count: Int,
    @JvmField val freeRiderMinutesLeft: Int,
    @JvmField val requiredWaitingTimeSeconds: Int,
    @JvmField val requiredWaitingSecondsLeft: Int,
    val paidWaitingRate: Int,
    val accumulatedPaidWaitTimePrice: Int?,
    val waitType: RateType,
    val orderStartTime: Date?,
    @JvmField val canSetOnWay: Boolean,
    @JvmField val isWaitTimeIncreased: Boolean
) : RouteBase() {
    /**
     * Rounds up rather than down: 61 seconds gives 61 / 60f ≈ 1.02, whose ceiling is 2, and the
     * Float divisor keeps the division from truncating.
     */
    val requiredWaitingMinutes: Int =
        ceil(requiredWaitingTimeSeconds / RM_SECONDS_IN_MINUTE).toInt()
    @JvmField val requiredWaitingMinutesLeft: Int =
        ceil(requiredWaitingSecondsLeft / RM_SECONDS_IN_MINUTE).toInt()

    private companion object {
        private const val RM_SECONDS_IN_MINUTE: Float = 60f
    }
}
