package robot3

/**
 * The type a failed driver server request's error is logged as (DriverServerLogEvent's payload type in
 * RobotModeRequests). Nothing reads a member of it.
 */
class HttpErrorWrapper
