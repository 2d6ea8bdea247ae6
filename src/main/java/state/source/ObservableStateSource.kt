/*
 * Serves RobotProvider's getRobots by returning the screen state source's observeState stream as
 * is.
 */
package state.source

import app.port.BelriNexInfo
import app.state5.ScreenStateSource
import lj.o_2
import robot2.RobotProvider

class ObservableStateSource(private val repository: ScreenStateSource) : RobotProvider {
    override fun getRobots(): o_2<BelriNexInfo> {
        return repository.observeState()
    }
}
