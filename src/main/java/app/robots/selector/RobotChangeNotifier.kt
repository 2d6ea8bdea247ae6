/*
 * Reports an old-to-new robot switch through the controller's onRobotChanged and stops the
 * button's vibing animation; if the new robot is Red, it also starts the red robot animation.
 */
package app.robots.selector

import ru.zennomex.robotsselector.RobotState

class RobotChangeNotifier(
    private val controller: RobotSliderController,
    private val oldRobot: RobotState,
    private val newRobot: RobotState
) : () -> Unit {

    override fun invoke() {
        controller.onRobotChanged?.invoke(oldRobot, newRobot)
        controller.sliderButton.setVibingAnimationEnabled(enable = false)

        if (newRobot == RobotState.Red) {
            controller.startRedRobotAnimation()
        }
    }
}
