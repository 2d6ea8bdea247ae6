package app.order3

/**
 * Holds delivery waiting times and tariff, plus message texts for the on-way, waiting and
 * waiting-over phases.
 */
data class DeliveryWaitingEntity(
        val freeWaitingTime: Int,
        val minPaidWaitingTime: Int,
        val waitingTariff: Int,
        val onWayMessageText: String,
        val onWaitingMessageText: String,
        val waitingIsOverMessageText: String
)
