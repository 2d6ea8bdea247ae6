package di

import io.reactivex.Completable
import robot.RobotController
import robot.RobotStarter

/**
 * What robot.RobotStateUseCase is built with where no class does the job yet: the robot's restart and the switching
 * off of its extra modes (auto accept, home), which only MultiCaseFunction kind 1 calls and nothing builds yet (that
 * case takes the current robot as ru.zennomex.driver.type.RobotType, while RobotStateUseCase.convert observes a
 * SourcedRobot and issues its requests itself). Each completes at once and does nothing.
 */
internal object PendingRobotCollaborators : RobotController, RobotStarter {
    override fun deactivateAutoAccept(): lj.a_2 = lj.a_2.of(Completable.complete())
    override fun deactivateHome(): lj.a_2 = lj.a_2.of(Completable.complete())
    override fun start(): lj.a_2 = lj.a_2.of(Completable.complete())
}
