package activeorder.domain

/**
 * How long, in milliseconds, the rider's last location stays fresh on the active order's map: after
 * that with no new point the rider marker shows it as outdated.
 */
fun interface GetRiderLocationRelevanceDelayUseCase {
    fun execute(): Long
}
