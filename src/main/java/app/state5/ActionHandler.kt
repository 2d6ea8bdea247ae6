/*
 * Performs one action for a given robot context.
 */
package app.state5

import lj.a_2
import robot.state.RobotType2

interface ActionHandler {

    fun handle(context: RobotType2): a_2
}
