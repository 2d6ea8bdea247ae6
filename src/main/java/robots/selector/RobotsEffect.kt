/*
 * One-off effects for the robot selector: a failed robot change with optional error details,
 * opening the home or destination address screens, dismissing, and a failed home-address save.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotState

sealed class RobotsEffect {

    data class RobotChangeFailed(val robot: RobotState, val errorTitle: String?, val errorDescription: String?, val errorCode: Int?) : RobotsEffect()

    data class OpenEditHomeAddressScreen(val currentRobot: RobotState, val homeRobotState: HomeRobotState) : RobotsEffect()

    object DismissEffect : RobotsEffect()

    data class OpenSelectDestinationAddressScreen(val rules: String?) : RobotsEffect()

    data class SaveRobotHomeAddressFailed(val errorMessage: String? = null) : RobotsEffect()
}
