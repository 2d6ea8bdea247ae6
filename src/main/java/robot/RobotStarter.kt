package robot

import lj.a_2

/** Starts the robot once the mode it leaves is turned off (MultiCaseFunction kind 1, RobotStateUseCase's robot change). */
interface RobotStarter {
    fun start(): a_2
}
