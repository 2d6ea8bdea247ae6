/*
 * Describes a requested robot state transition, each variant carrying the source that caused it.
 */
package robot.state

sealed class RobotStateChange {
    /**
     * Declared abstract, so any code can read the origin without matching the subtype.
     */
    abstract val source: RobotChangeSource

    data class ToRed(override val source: RobotChangeSource) : RobotStateChange()
    data class ToGreen(override val source: RobotChangeSource) : RobotStateChange()

    data class ToHome(override val source: RobotChangeSource) : RobotStateChange()
    /**
     * Only this change carries extra data, and its type requires an Available address, so
     * Unavailable cannot be passed.
     */
    data class ToDestination(
        override val source: RobotChangeSource,
        val robotAddress: DestinationAddress.Available
    ) : RobotStateChange()

    data class ToBelriNex(override val source: RobotChangeSource) : RobotStateChange()

    data class ToQuavaTec(override val source: RobotChangeSource) : RobotStateChange()
}
