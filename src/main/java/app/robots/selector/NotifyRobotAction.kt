/*
 * No-argument action that passes the controller's current robot to a callback, and does nothing
 * while that robot is null.
 */
package app.robots.selector

import ru.zennomex.robotsselector.RobotState

class NotifyRobotAction(
    private val controller: RobotSliderController,
    private val callback: (RobotState) -> Unit
) : () -> Unit {

    override fun invoke() {
        controller.currentRobot?.let(callback)
    }
}
