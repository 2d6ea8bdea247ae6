/*
 * Prize progress counts; only the first two fields are exposed as JVM fields.
 */
package app.promo

data class PrizesProgress(
    @JvmField val availablePrizesCount: Long,
    @JvmField val remainingRidesCount: Long,
    val requiredRidesCount: Long
)
