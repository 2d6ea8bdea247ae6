package app.analytics.event

import analytics4.Event2
import ru.zennomex.api.v3.model.RobotRequest

/** Sent when the driver asks the server to switch the robot: the requested mode's API value. */
class RobotModeRequestedEvent(requestedRobot: RobotRequest.ModeEnum) :
    Event2("Robot Mode - Request", mapOf("robot" to requestedRobot.value))
