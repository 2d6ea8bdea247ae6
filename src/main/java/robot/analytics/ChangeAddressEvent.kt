/*
 * Builds a VersionedEvent for one of three analytics actions: the constructor overload chosen
 * fixes the event name, and its single argument is turned into a one-entry parameter map.
 */
package robot.analytics

import analytics4.VersionedEvent
import app.address.SearchMode
import robotselect.OpenReason
import app.robot.label.RobotStateLabels
import ru.zennomex.robotsselector.RobotState

class ChangeAddressEvent : VersionedEvent {
    /**
     * Records a save from the address change screen, keyed by the search mode's analytics value.
     */
    constructor(source: SearchMode): super(
        eventName = "Change Address - Click Save",
        eventParameters = mapOf("source" to source.analyticsValue)
    )

    constructor(openReason: OpenReason): super(
        eventName = "Robot Select - Destination Change Address- Open",
        eventParameters = mapOf("open_reason" to openReason.analyticsValue)
    )

    /**
     * A null robotBefore is passed straight to RobotStateLabels.labelOf.
     */
    constructor(robotBefore: RobotState?) : super(
        eventName = "Main Screen - Robot Select - Start Swiping",
        eventParameters = mapOf("robot_before" to RobotStateLabels.labelOf(robotBefore))
    )
}
