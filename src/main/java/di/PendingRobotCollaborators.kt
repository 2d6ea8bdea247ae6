package di

import io.reactivex.Observable
import io.reactivex.Single
import robot.repository.ChatSource
import robot.state.FullRobotState

/**
 * The driver's robot state where no class in the build gives it yet: robot3.RobotFullStateRepository
 * (app.network.api.RobotApi and the robot response's models, ru.zennomex.api.v3.model.RobotResponse, are not
 * in the build). No state is loaded, so the port queue sheet shows no positions.
 */
object PendingRobotCollaborators : ChatSource {
    override fun observeRobotState(): Observable<FullRobotState> = Observable.never()

    override fun loadRobotState(): Single<FullRobotState> =
        Single.error(UnsupportedOperationException("RobotFullStateRepository is not in the build"))
}
