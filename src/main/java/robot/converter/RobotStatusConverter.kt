package robot.converter

import robot.state.RobotType2
import robot.state.SourcedRobot
import robotmessage.MessageRobotType
import ru.zennomex.driver.type.RobotType

/** A robot change as the robot type and event source the app's messages carry. */
object RobotStatusConverter {
    fun convert(robot: SourcedRobot): MessageRobotType = MessageRobotType(
        when (robot.robotType) {
            RobotType2.REQUIRED -> RobotType.ROBOT_REQUIRED
            RobotType2.OFF -> RobotType.ROBOT_OFF
            RobotType2.OFFLINE -> RobotType.ROBOT_OFFLINE
            RobotType2.PORT_QUEUE -> RobotType.ROBOT_QUEUE
            RobotType2.HOME -> RobotType.ROBOT_HOME
            RobotType2.ALMOST_FINISHING -> RobotType.ROBOT_ALMOST_FINISHING
            RobotType2.DESTINATION -> RobotType.ROBOT_DESTINATION
            RobotType2.HOT_ORDERS -> RobotType.ROBOT_HOT_ORDERS
        },
        MessageRobotType.EventSource.valueOf(robot.robotChangeSource.name)
    )
}
