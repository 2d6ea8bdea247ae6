/*
 * Records a robot as the controller's current one, starts the red robot animation when that robot
 * is Red, then runs the callback.
 */
package app.robots.selector

import ru.zennomex.robotsselector.RobotState

class SelectRobotAction(
    private val controller: RobotSliderController,
    private val robot: RobotState,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        controller.currentRobot = robot
        if (robot == RobotState.Red) {
            controller.startRedRobotAnimation()
        }
        callback()
    }
}
