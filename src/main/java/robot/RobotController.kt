package robot

import lj.a_2

/**
 * Turns off the robot's extra modes before it starts again (MultiCaseFunction kind 1, RobotStateUseCase's robot change):
 * auto accept and the home mode. Only the calls the change makes.
 */
interface RobotController {
    fun deactivateAutoAccept(): a_2

    fun deactivateHome(): a_2
}
