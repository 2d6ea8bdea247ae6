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
     * robot is nullable; source is always required.
     */
    class SourceSelectedEvent(val robot: RobotState?, val source: ControlMode) : ViewEvent()
    /**
     * state may be null for this event.
     */
    class ObserveDataEvent(val state: RobotTarget.AddressTarget?) : ViewEvent()
}
