package robot.analytics

import analytics4.VersionedEvent
import app.address.SearchMode
import robotselect.OpenReason
import robotselect.RobotStateFormatter
import ru.zennomex.robotsselector.RobotState

/**
 * Each constructor fixes the event type and sends exactly one argument key.
 */
class ChangeAddressEvent : VersionedEvent {
    constructor(source: SearchMode): super(
        type = "Change Address - Click Save",
        args = mapOf("source" to source.analyticsValue)
    )

    constructor(openReason: OpenReason): super(
        type = "Robot Select - Destination Change Address- Open",
        args = mapOf("open_reason" to openReason.analyticsValue)
    )

    /**
     * A null robotBefore is passed straight to RobotStateFormatter.format.
     */
    constructor(robotBefore: RobotState?) : super(
        type = "Main Screen - Robot Select - Start Swiping",
        args = mapOf("robot_before" to RobotStateFormatter.format(robotBefore))
    )
}
