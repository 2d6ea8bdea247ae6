package robots.modes

import app.mapping3.ModelMapper
import app.port.BelriNexInfo
import app.state5.ScreenStateSource
import belrinex.BelriNexRobotState
import io.reactivex.Observable
import robot.queue.PortQueueUseCase

/** The port queue robot for the robot selector: each state of the port queue (ModelMapper's port queue mapper). */
class ModeRepository(private val belriNexRepository: ScreenStateSource) : PortQueueUseCase {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Observable<BelriNexRobotState> =
        belriNexRepository.observeState().map(ModelMapper.sessionMapper as io.reactivex.functions.Function<BelriNexInfo, BelriNexRobotState>)
}
