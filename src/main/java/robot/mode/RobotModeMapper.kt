package robot.mode

import ru.zennomex.api.v3.model.RobotRequest
import ru.zennomex.robotsselector.RobotState

/** A selector robot as the mode value the robot API takes (RobotModeRequests sends the same modes). */
object RobotModeMapper {
    fun toMode(state: RobotState): String = when (state) {
        RobotState.Green -> RobotRequest.ModeEnum.WORKING
        RobotState.Red -> RobotRequest.ModeEnum.NOT_WORKING
        RobotState.Home -> RobotRequest.ModeEnum.HOME
        RobotState.BelriNex -> RobotRequest.ModeEnum.PORT_QUEUE
        RobotState.Destination -> RobotRequest.ModeEnum.DESTINATION
        RobotState.QuavaTec -> RobotRequest.ModeEnum.HOT_ORDERS
    }.value
}
