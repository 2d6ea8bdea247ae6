/*
 * Callable that passes its stored robot to the view's onRobotSelectListener and does nothing if
 * that listener is null.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotState
import ru.zennomex.robotsselector.RobotsSelectorView

class RobotSelectCallback(
    val view: RobotsSelectorView,
    val robot: RobotState
) : () -> Unit {
    override fun invoke() {
        view.onRobotSelectListener?.invoke(robot)
    }
}
