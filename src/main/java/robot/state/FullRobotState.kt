/*
 * Groups the robot type with its home, destination, BelriNex and QuavaTec states in one value.
 */
package robot.state

data class FullRobotState(
        val robot: RobotType2,
    val homeRobotState: HomeRobotState,
    val destinationRobotState: DestinationRobotState,
    val belriNex: RobotBelriNexInfo,
    val quavaTecRobotState: QuavaTecRobotState
)
