package robot.state

/**
 * Pairs a robot type with the source that set it.
 */
data class SourcedRobot(
    val robotType: RobotType2,
    val robotChangeSource: RobotChangeSource
)
