package robot.support

import app.address.Address
import app.analytics5.EventSink
import resources2.StringResolver
import robot.state.RobotChangeSource
import ru.zennomex.robotsselector.RobotState

/** Writes the robot selector's choices and switch results to the support log. */
class SupportLogger(private val supportLog: EventSink) {

    /** The robot selector graph's form (orders.events.ServiceProviderFactory kind 5); the messages are plain text. */
    constructor(strings: StringResolver, supportLog: EventSink) : this(supportLog)

    fun logRobotSelected(robot: RobotState) = supportLog.logNamedEvent("Robot selected: $robot")

    fun logRobotChange(source: RobotChangeSource, robot: RobotState) =
        supportLog.logNamedEvent("Robot changed to $robot, source: $source")

    fun logConfirmationDeclined() = supportLog.logNamedEvent("Switch from the port queue declined")

    fun logConfirmationAccepted() = supportLog.logNamedEvent("Switch from the port queue accepted")

    fun logAddressSelected(address: Address, robot: RobotState) =
        supportLog.logNamedEvent("Address selected for robot $robot: ${address.city}, ${address.address}")

    fun logAddressSelectedWhileSwitching(address: Address, from: RobotState, to: RobotState) =
        supportLog.logNamedEvent("Address selected while switching from $from to $to: ${address.city}, ${address.address}")

    fun logAddressSelectionCancelled(robot: RobotState) =
        supportLog.logNamedEvent("Address selection cancelled for robot $robot")

    fun logAddressSelectionCancelledWhileSwitching(from: RobotState, to: RobotState) =
        supportLog.logNamedEvent("Address selection cancelled while switching from $from to $to")

    fun logRobotRestored(robot: RobotState) = supportLog.logNamedEvent("Robot restored: $robot")

    fun logSwitchCancelled(robot: RobotState) = supportLog.logNamedEvent("Switch to robot $robot cancelled")

    fun logSwitchFailed(robot: RobotState) = supportLog.logNamedEvent("Switch to robot $robot failed")
}
