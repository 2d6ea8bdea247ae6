package robot3

import analytics4.Event2

/**
 * A driver server request's outcome for the logs (RobotModeRequests: a robot mode change that failed or succeeded):
 * the message is the event's name; the type the payload is read as and the payload (the response, or the error) are
 * its parameters.
 */
class DriverServerLogEvent(
    message: String,
    payloadType: Class<*>,
    payload: Any?
) : Event2(message, mapOf("type" to payloadType.simpleName, "payload" to payload?.toString()))
