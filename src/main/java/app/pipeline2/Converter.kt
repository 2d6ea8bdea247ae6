/*
 * Declares a single conversion from a RobotStateChange payload.
 */
package app.pipeline2

import lj.a_2
import robot.state.RobotStateChange

interface Converter {

    fun convert(payload: RobotStateChange): a_2
}
