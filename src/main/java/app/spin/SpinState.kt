/*
 * Lists the states the spin screen moves through: loading, no spins with ride counts, free spins
 * with partners, an active spin, a chosen prize, Idle and no partners.
 */
package app.spin

import app.promo.Partner
import app.promo.Promo

sealed class SpinState {
    object Loading : SpinState()

    data class NoSpins(val remainingRidesCount: Long, val requiredRidesCount: Long) : SpinState()

    data class HasFreeSpins(val availableSpinsCount: Long, val remainingRidesCount: Long,
                            val partners: List<Partner>, val spinButtonBlocked: Boolean) : SpinState()

    data class Spinning(val availableSpinsCount: Long, val remainingRidesCount: Long,
                        val partners: List<Partner>) : SpinState()

    data class PrizeDetermined(val availableSpinsCount: Long, val remainingRidesCount: Long,
                               val prize: Promo, val hasNextGift: Boolean) : SpinState()

    /**
     * SpinViewModel publishes this when a state load or a prize request fails.
     */
    object Idle : SpinState()

    /** The partner list came back empty. */
    object NoPartners : SpinState()
}
