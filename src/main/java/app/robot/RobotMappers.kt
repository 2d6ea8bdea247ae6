package app.robot

import io.reactivex.functions.Function
import robot.state.RobotType2
import robot.state.SourcedRobot

object RobotMappers {
    /** Whether the robot is on: neither off nor offline, as RobotType.isOn tells it. */
    @JvmField
    val robotTypeConverter = Function<SourcedRobot, Boolean> {
        it.robotType != RobotType2.OFF && it.robotType != RobotType2.OFFLINE
    }
}
