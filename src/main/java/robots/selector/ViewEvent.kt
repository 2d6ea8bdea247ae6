package robots.selector

import robot.state.RobotChangeSource as ControlMode
import error.handling.RobotTarget
import ru.zennomex.robotsselector.RobotState

sealed class ViewEvent {

    object CloseEvent : ViewEvent()
    object RetryEvent : ViewEvent()
    object ConfirmEvent : ViewEvent()
    object RefreshEvent : ViewEvent()
    object DoneEvent : ViewEvent()

    /**
     * The robot that was picked and where it was picked from.
     */
    class SourceSelectedEvent(val robot: RobotState, val source: ControlMode) : ViewEvent()
    /**
     * The address picked for a robot.
     */
    class ObserveDataEvent(val state: RobotTarget.AddressTarget) : ViewEvent()
}
