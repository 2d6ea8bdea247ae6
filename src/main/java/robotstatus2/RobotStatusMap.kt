/*
 * Maps each RobotType2 to its RobotStatus. The when has no else branch, so a new RobotType2
 * constant stops compilation until it is mapped here.
 */
package robotstatus2

import app.common3.RobotStatus
import robot.state.RobotType2

fun RobotType2.toRobotStatus(): RobotStatus {
    return when (this) {
        RobotType2.OFFLINE -> RobotStatus.ROBOT_OFFLINE
        RobotType2.OFF -> RobotStatus.ROBOT_OFF
        RobotType2.REQUIRED -> RobotStatus.ROBOT_REQUIRED
        RobotType2.HOME -> RobotStatus.ROBOT_HOME
        RobotType2.ALMOST_FINISHING -> RobotStatus.ROBOT_ALMOST_FINISHING
        // This constant's name differs from its status name, which is ROBOT_QUEUE.
        RobotType2.PORT_QUEUE -> RobotStatus.ROBOT_QUEUE
        RobotType2.DESTINATION -> RobotStatus.ROBOT_DESTINATION
        RobotType2.HOT_ORDERS -> RobotStatus.ROBOT_HOT_ORDERS
    }
}
