package screenanalytics

import app.listeners.Action
import screenmodel.ScreenEvent

/**
 * Posted when the order screen becomes seen or stops being seen, with the event that changed it.
 */
data class ScreenVisibilityEvent(val reason: Reason, val isVisible: Boolean) : Action {

    sealed class Reason {
        data class EventReceived(val event: ScreenEvent) : Reason()
    }
}
