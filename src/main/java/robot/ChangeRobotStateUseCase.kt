package robot

import io.reactivex.Completable
import robot.state.RobotStateChange

/** Asks for a change of the robot's (automatic order taking) state. */
fun interface ChangeRobotStateUseCase {
    operator fun invoke(change: RobotStateChange): Completable
}
