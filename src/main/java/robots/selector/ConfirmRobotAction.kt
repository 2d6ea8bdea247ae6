package robots.selector

import ru.zennomex.robotsselector.RobotState
import ru.zennomex.robotsselector.RobotsSelectorView

/**
 * Also only calls setActiveRobot; robot is fixed when constructed.
 */
class ConfirmRobotAction(private val view: RobotsSelectorView, private val robot: RobotState) : () -> Unit {
    override fun invoke() = view.setActiveRobot(robot)
}
