package belrinex.domain

import io.reactivex.Observable
import robot.repository.ChatSource
import robot.state.RobotBelriNexInfo

/**
 * The driver's places in the port queues, as each robot state the server gives carries them.
 */
class BelriNexPositionsUseCase(
    private val robotFullStateRepository: ChatSource
) {

    fun observePositions(): Observable<RobotBelriNexInfo> =
        robotFullStateRepository.observeRobotState().map { it.belriNex }
}
