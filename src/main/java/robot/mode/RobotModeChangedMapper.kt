/*
 * Builds the robot message from the payload's robotMode and always sets its event source to
 * WS_APP, whatever the payload holds.
 */
package robot.mode

import robotmessage.MessageRobotType as RobotMessage
import ru.zennomex.driver.api.data.wsapp.robot_mode_changed.RobotModeChangedData

class RobotModeChangedMapper : (RobotModeChangedData) -> RobotMessage {
    override fun invoke(changedData: RobotModeChangedData): RobotMessage =
        RobotMessage(changedData.robotMode, RobotMessage.EventSource.WS_APP)
}
