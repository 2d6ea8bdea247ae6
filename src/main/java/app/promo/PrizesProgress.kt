package app.promo

/**
 * Plain Long counts; nothing here checks them against each other.
 */
data class PrizesProgress(
    val availablePrizesCount: Long,
    val remainingRidesCount: Long,
    val requiredRidesCount: Long
)
