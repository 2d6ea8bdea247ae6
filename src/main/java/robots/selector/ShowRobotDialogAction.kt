/*
 * Collapses the view, passing a ShowRobotAction that will set the same robot active.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotState
import ru.zennomex.robotsselector.RobotsSelectorView

class ShowRobotDialogAction(private val view: RobotsSelectorView, private val robot: RobotState) : () -> Unit {
    override fun invoke() = view.collapse(ShowRobotAction(view, robot))
}
