/*
 * Sets the constructor-supplied robot as active on the view when invoked.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotState
import ru.zennomex.robotsselector.RobotsSelectorView

class ShowRobotAction(private val view: RobotsSelectorView, private val robot: RobotState) : () -> Unit {
    override fun invoke() = view.setActiveRobot(robot)
}
