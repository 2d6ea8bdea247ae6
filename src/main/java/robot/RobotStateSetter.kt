/*
 * Handles each SourcedRobot by passing it unchanged to the MapRenderer's setRobot, without
 * filtering.
 */
package robot

import app.pipeline2.ItemHandler
import robot.repository.MapRenderer
import robot.state.SourcedRobot

class RobotStateSetter(
    private val robotRepository: MapRenderer
) : ItemHandler {

    override fun handle(input: SourcedRobot) {
        robotRepository.setRobot(input)
    }
}
