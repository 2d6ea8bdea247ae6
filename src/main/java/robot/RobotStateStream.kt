/*
 * Exposes the MapRenderer's observeRobot stream unchanged as this source's stream of SourcedRobot
 * values.
 */
package robot

import app.pipeline2.ItemsSource
import lj.o_2
import robot.repository.MapRenderer
import robot.state.SourcedRobot

class RobotStateStream(
    private val robotRepository: MapRenderer
) : ItemsSource {

    override fun items(): o_2<SourcedRobot> {
        return robotRepository.observeRobot()
    }
}
