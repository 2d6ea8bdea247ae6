/*
 * Declares handling of one SourcedRobot item per call.
 */
package app.pipeline2

import robot.state.SourcedRobot

interface ItemHandler {
    fun handle(item: SourcedRobot)
}
