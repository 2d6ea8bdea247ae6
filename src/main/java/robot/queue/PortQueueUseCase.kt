package robot.queue

import belrinex.BelriNexRobotState
import io.reactivex.Observable

/** The driver's place in the port queue, for the robot selector. */
interface PortQueueUseCase : () -> Observable<BelriNexRobotState>
