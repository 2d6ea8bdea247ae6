package app.robot.control

import lj.a_2
import robot.state.RobotStateChange

/** Switches the robot (the driver's order-taking mode) as the command asks. */
interface CommandHandler {
    fun changeRobot(command: RobotStateChange): a_2
}
