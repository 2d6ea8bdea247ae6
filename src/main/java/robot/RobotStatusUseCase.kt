package robot

import app.robot.RobotInfo
import lj.o_2
import robot.repository.MapRenderer
import robot.state.RobotType2

/**
 * Whether the driver's robot (automatic order taking) is on, as the spin screen reads it
 * (SpinViewModel pairs it with the prize progress). Off and offline count as off; every working mode,
 * "required" (the V3 robot's working mode) among them, counts as on.
 */
class RobotStatusUseCase(private val robotRepository: MapRenderer) {

    operator fun invoke(): o_2<RobotInfo.Settings.RobotStatus> =
        robotRepository.observeRobot().R {
            when (it.robotType) {
                RobotType2.OFF, RobotType2.OFFLINE -> RobotInfo.Settings.RobotStatus.Off
                else -> RobotInfo.Settings.RobotStatus.On
            }
        }
}
