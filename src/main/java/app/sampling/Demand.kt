/*
 * Sealed demand states: Idle, or Active as Paused or Moving, where Moving is Stationary or
 * in-viewport with a DemandLevel.
 */
package app.sampling

sealed class Demand {

    object Idle : Demand()

    sealed class Active : Demand() {

        object Paused : Active()

        sealed class Moving : Active() {

            object Stationary : Moving()

            data class DriverInViewPort(val currentPositionDemand: DemandLevel) : Moving()
        }
    }

    /**
     * Declared from NO to VERY_HIGH, so ordinal and compareTo follow increasing demand.
     */
    enum class DemandLevel {
        NO, VERY_LOW, LOW, MEDIUM, HIGH, VERY_HIGH
    }
}
