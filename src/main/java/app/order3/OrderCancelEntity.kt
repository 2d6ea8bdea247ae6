package app.order3

/**
 * Holds the cancellation details for an order: waiting times in seconds and tariff, points gained,
 * lost and for a lower level, sanction and cancellation texts, optional motivation value,
 * paid-reject and increased-wait flags, and optional delivery waiting data.
 */
data class OrderCancelEntity(

        val minPaidWaitingTimeSeconds: Int,
        val freeWaitingTimeSeconds: Int,
        val waitingTariff: Int,
        val needToContactClient: Boolean,
        val gainPoints: Int,
        val losePoints: Int,
        val lowerLevelPoints: Int,
        val sanctionDescription: String?,
        val cancellationDescription: String?,
        val newMotivationValue: Int?,
        val isPaidReject: Boolean,
        val deliveryWaitingEntity: DeliveryWaitingEntity?,
        val isPaidWaitingAvailable: Boolean?,
        val isWaitTimeIncreased: Boolean
)
