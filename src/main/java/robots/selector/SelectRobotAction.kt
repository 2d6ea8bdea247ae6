/*
 * Callback that makes the robot fixed at construction the view's active robot.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotState
import ru.zennomex.robotsselector.RobotsSelectorView

class SelectRobotAction(private val view: RobotsSelectorView, private val robot: RobotState) : () -> Unit {
    override fun invoke() = view.setActiveRobot(robot)
}
