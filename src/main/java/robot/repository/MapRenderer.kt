package robot.repository

import lj.o_2
import robot.state.SourcedRobot

/** The driver's robot state (robot3.RobotStateHolder keeps it): observed by the robot use cases, set by RobotStateSetter. */
interface MapRenderer {
    fun observeRobot(): o_2<SourcedRobot>
    fun setRobot(robot: SourcedRobot)
}
