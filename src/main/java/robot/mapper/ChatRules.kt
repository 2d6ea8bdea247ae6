package robot.mapper

import location.model.Location2
import org.threeten.bp.Instant
import robot.state.DestinationAddress
import robot.state.DestinationRobotState
import robot.state.FullRobotState
import robot.state.HomeAddress
import robot.state.HomeRobotState
import robot.state.QuavaTecRobotState
import robot.state.RobotBelriNexInfo
import robot.state.RobotType2
import ru.zennomex.api.v3.model.RobotResponse

/**
 * Maps the V3 robot response to the driver's robot state (app.dispatch.DispatchFunction's case 2 holds the same
 * mapping): the mode, the home and destination addresses with their rules, hot orders and the port queue positions.
 */
class ChatRules {

    fun process(robotResponse: RobotResponse): FullRobotState {
        val robotType = when (robotResponse.mode!!) {
            RobotResponse.ModeEnum.WORKING -> RobotType2.REQUIRED
            RobotResponse.ModeEnum.NOT_WORKING -> RobotType2.OFF
            RobotResponse.ModeEnum.PORT_QUEUE -> RobotType2.PORT_QUEUE
            RobotResponse.ModeEnum.HOME -> RobotType2.HOME
            RobotResponse.ModeEnum.DESTINATION -> RobotType2.DESTINATION
            RobotResponse.ModeEnum.HOT_ORDERS -> RobotType2.HOT_ORDERS
        }
        val home = robotResponse.home
        val homeAddress = home?.address
        val homeState = if (homeAddress == null) {
            HomeRobotState.DEFAULT
        } else {
            HomeRobotState(
                HomeAddress.Available(homeAddress.text,
                    Location2(homeAddress.latitude.toDouble(), homeAddress.longitude.toDouble(), false)),
                homeAddress.editableSince ?: Instant.MIN,
                home.rules
            )
        }
        val destination = robotResponse.destination
        val destinationState = if (destination == null) {
            DestinationRobotState.DEFAULT
        } else {
            val address = destination.address?.let {
                DestinationAddress.Available(it.locality, it.title, it.subtitle,
                    Location2(it.latitude.toDouble(), it.longitude.toDouble(), false))
            } ?: DestinationAddress.Unavailable
            DestinationRobotState(address, destination.rules)
        }
        val queue = robotResponse.belriNex.queue
        val positions = queue?.buckets?.map { RobotBelriNexInfo.BelriNexPosition(it.name, it.position) }
        return FullRobotState(robotType, homeState, destinationState,
            RobotBelriNexInfo(queue?.portName ?: "", positions ?: emptyList()),
            QuavaTecRobotState(robotResponse.quavaTec?.isAvailable ?: false))
    }
}
