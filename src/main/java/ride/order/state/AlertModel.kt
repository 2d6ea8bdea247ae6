/*
 * Defines one alert variant for each waiting situation at pickup and at destination, plus two
 * alerts about the rider that hold no data. Every data variant carries an optional contact method
 * and a sheet expansion state beside its own counters. The pickup waiting-time-increased alert
 * also derives a progress fraction from its seconds.
 */
package ride.order.state

import app.order3.BaseParcelable

/**
 * Each subclass passes a fixed title string: its class name with "Model" added.
 */
sealed class AlertModel(val title: String) {

    data class DestinationPaidWaitingStartedAlert(
            val requiredWaitingMinutesLeft: Int,
            val contactRiderMethod: BaseParcelable?,
            val state: SheetExpansionState
    ) : AlertModel("DestinationPaidWaitingStartedAlertModel")

    data class DestinationRequiredWaitingExpiredAlert(
            val isSupportChatAvailable: Boolean,
            val contactRiderMethod: BaseParcelable?,
            val state: SheetExpansionState
    ) : AlertModel("DestinationRequiredWaitingExpiredAlertModel")

    /**
     * A plain class with no fields, so instances compare by identity, unlike the data variants.
     */
    class FollowRiderAlert : AlertModel("FollowRiderAlertModel")

    data class PickupPaidWaitingStartedAlert(
            val requiredWaitingMinutesLeft: Int,
            val contactRiderMethod: BaseParcelable?,
            val state: SheetExpansionState
    ) : AlertModel("PickupPaidWaitingStartedAlertModel")

    data class PickupRequiredWaitingExpiredAlert(
            val motivationGainPoints: Int,
            val contactRiderMethod: BaseParcelable?,
            val state: SheetExpansionState
    ) : AlertModel("PickupRequiredWaitingExpiredAlertModel")

    data class PickupWaitingTimeIncreasedAlert(
            val contactRiderMethod: BaseParcelable?,
            val state: SheetExpansionState,
            val freeWaitingTimeMinutes: Int,
            val requiredWaitingSecondsLeft: Int,
            val requiredWaitingTimeSeconds: Int
    ) : AlertModel("PickupWaitingTimeIncreasedAlertModel") {

        /**
         * Fraction of required waiting already elapsed: with 90 of 120 seconds left it is 1 - 0.75
         * = 0.25. Results of zero or below become 0, which covers seconds left at or above the
         * total and a zero total, whose Infinity or NaN quotient fails the check.
         */
        fun getProgress() =
                (1f - requiredWaitingSecondsLeft / requiredWaitingTimeSeconds.toFloat())
                        .takeIf { it > 0f } ?: 0f
    }

    class RiderIsComingOutAlert : AlertModel("RiderIsComingOutAlertModel")
}
