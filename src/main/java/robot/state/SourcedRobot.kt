/*
 * Pairs a robot type with the change source behind it.
 */
package robot.state

data class SourcedRobot(
    @JvmField val robotType: RobotType2,
    @JvmField val robotChangeSource: RobotChangeSource
)
