package app.robot

import io.reactivex.functions.Function
import robot.state.RobotType2
import robot.state.SourcedRobot
import ru.zennomex.api.v3.model.RobotRequest
import ru.zennomex.api.v3.model.RobotResponse

object RobotMappers {
    /** Whether the robot is on: neither off nor offline, as RobotType.isOn tells it. */
    @JvmField
    val robotTypeConverter = Function<SourcedRobot, Boolean> {
        it.robotType != RobotType2.OFF && it.robotType != RobotType2.OFFLINE
    }

    /**
     * The robot switch's answer: whether the server now has the robot on (any mode but not working;
     * no mode counts as off), as the switch asked for WORKING or NOT_WORKING.
     */
    @JvmField
    val RESPONSE_MAPPER = Function<RobotResponse, Boolean> {
        it.mode != null && it.mode != RobotResponse.ModeEnum.NOT_WORKING
    }

    /** The request that switches the robot on (WORKING) or off (NOT_WORKING), as RobotModeRequests makes them. */
    @JvmStatic
    fun switchRequest(isEnabled: Boolean): RobotRequest =
        RobotRequest().mode(if (isEnabled) RobotRequest.ModeEnum.WORKING else RobotRequest.ModeEnum.NOT_WORKING)
}
