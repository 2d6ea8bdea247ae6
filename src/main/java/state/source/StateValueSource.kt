/*
 * Implements getUpdates by returning whatever the screen state source's start returns.
 */
package state.source

import app.state5.ScreenStateSource
import robot2.RobotUpdates

class StateValueSource(private val repository: ScreenStateSource) : RobotUpdates {
    override fun getUpdates(): lj.a_2 {
        return repository.start()
    }
}
