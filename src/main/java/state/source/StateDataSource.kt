/*
 * Implements getStatus by returning whatever the screen state source's stop returns.
 */
package state.source

import app.state5.ScreenStateSource
import robot2.RobotStatus

class StateDataSource(private val repository: ScreenStateSource) : RobotStatus {
    override fun getStatus(): lj.a_2 {
        return repository.stop()
    }
}
