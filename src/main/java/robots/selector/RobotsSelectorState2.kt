/*
 * Immutable data class that bundles the active selector state with four per-robot sub-states. As a
 * data class, it gets equals, hashCode and copy from those five properties, so copy can replace
 * one field and keep the rest.
 */
package robots.selector

import belrinex.BelriNexRobotState
import robot.state.QuavaTecRobotState

data class RobotsSelectorState2(
    val activeRobotState: RobotsSelectorState,
    val homeRobotState: HomeRobotState,
    val belriNexRobotState: BelriNexRobotState,
    val destinationRobotState: DestinationRobotState,
    val quavaTecRobotState: QuavaTecRobotState
) {

    /**
     * Hand-written toString that lists all five properties in constructor order.
     */
    override fun toString(): String =
        "RobotsSelectorState(activeRobotState=$activeRobotState, homeRobotState=$homeRobotState, " +
            "belriNexRobotState=$belriNexRobotState, destinationRobotState=$destinationRobotState, " +
            "quavaTecRobotState=$quavaTecRobotState)"

    /**
     * DEFAULT is built once with the companion and then shared.
     */
    companion object {
        /**
         * Starting value: EmptyState as the active state, and each sub-state at its own DEFAULT.
         */
        val DEFAULT = RobotsSelectorState2(
            activeRobotState = RobotsSelectorState.EmptyState,
            homeRobotState = HomeRobotState.DEFAULT,
            belriNexRobotState = BelriNexRobotState.DEFAULT,
            destinationRobotState = DestinationRobotState.DEFAULT,
            quavaTecRobotState = QuavaTecRobotState.DEFAULT
        )
    }
}
