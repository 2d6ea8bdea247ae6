/*
 * Two-argument callback that selects the new robot state on view, then passes both states to
 * onSlideFinishedListener if it is set.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotState
import ru.zennomex.robotsselector.RobotsSelectorView

class RobotChangeHandler(
    val view: RobotsSelectorView
) : (RobotState, RobotState) -> Unit {
    override fun invoke(robotBefore: RobotState, robotAfter: RobotState) {
        view.selectRobot(robotAfter)
        view.onSlideFinishedListener?.invoke(robotBefore, robotAfter)
    }
}
