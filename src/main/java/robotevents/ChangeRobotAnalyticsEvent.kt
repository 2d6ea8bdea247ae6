package robotevents

import analytics.Event
import ru.zennomex.robotsselector.RobotState

/** Sent each time the robots selector shows a robot as the active one. */
class ChangeRobotAnalyticsEvent(isRobotSwitchBlocked: Boolean, currentRobot: RobotState?) : Event(
    name = "Robots Selector - Robot Selected",
    params = mapOf("isRobotSwitchBlocked" to isRobotSwitchBlocked, "currentRobot" to currentRobot?.name)
)
