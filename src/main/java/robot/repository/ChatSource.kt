package robot.repository

import io.reactivex.Observable
import io.reactivex.Single
import robot.state.FullRobotState

/**
 * The driver's robot state as the server last gave it: observe follows each loaded state, load
 * asks the server again.
 */
interface ChatSource {

    fun observeRobotState(): Observable<FullRobotState>

    fun loadRobotState(): Single<FullRobotState>
}
