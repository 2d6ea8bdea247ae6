package robot

import app.robot.RobotInfo
import lj.o_2
import robot.repository.MapRenderer
import robot.state.RobotType2

/**
 * Whether the driver's robot (automatic order taking) is on, as the spin screen reads it
 * (SpinViewModel pairs it with the prize progress). Off, offline and "required" (not yet turned on)
 * count as off; every working mode counts as on.
 */
class RobotStatusUseCase(private val robotRepository: MapRenderer) {

    operator fun invoke(): o_2<RobotInfo.Settings.RobotStatus> =
        robotRepository.observeRobot().R {
            when (it.robotType) {
                RobotType2.OFF, RobotType2.OFFLINE, RobotType2.REQUIRED -> RobotInfo.Settings.RobotStatus.Off
                else -> RobotInfo.Settings.RobotStatus.On
            }
        }
}
