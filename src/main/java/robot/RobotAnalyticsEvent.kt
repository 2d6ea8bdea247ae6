/*
 * Defines the analytics events sent while polling robot state, each passing a fixed name and a
 * parameter map up to Event2. Emitted carries the polled robot under the robot key, and
 * PollingStopped carries why polling ended under the reason key. PollingStarted and PollingRetry
 * send the default empty map.
 */
package robot

import analytics4.Event2
import robot.state.FullRobotState

sealed class RobotAnalyticsEvent(
    override val name: String,
    parameters: Map<String, Any> = mutableMapOf()
) : Event2(name, parameters) {

    object PollingStarted : RobotAnalyticsEvent(name = Constants.EVENT_POLLING_STARTED)

    data class Emitted(val fullRobotState: FullRobotState) : RobotAnalyticsEvent(
        name = Constants.EVENT_POLLING_EMITTED,
        parameters = mutableMapOf(Constants.PARAM_ROBOT to fullRobotState.robot)
    )

    object PollingRetry : RobotAnalyticsEvent(name = Constants.EVENT_POLLING_RETRY)

    class PollingStopped(reason: StopReason) : RobotAnalyticsEvent(
        name = Constants.EVENT_POLLING_STOPPED,
        parameters = mutableMapOf(Constants.PARAM_REASON to reason)
    ) {

        /**
         * RobotPolling sends DISPOSED when the stream is torn down and FATAL_ERROR from its final
         * error handler.
         */
        enum class StopReason {
            DISPOSED,
            FATAL_ERROR;
        }
    }

    private object Constants {

        const val EVENT_POLLING_STARTED = "Polling Robot – Started"
        const val EVENT_POLLING_STOPPED = "Polling Robot – Stopped"
        const val EVENT_POLLING_RETRY = "Polling Robot – Retry"
        const val EVENT_POLLING_EMITTED = "Polling Robot - Emitted"

        const val PARAM_ROBOT = "robot"
        const val PARAM_REASON = "reason"
    }
}
