/*
 * Derives a RideState from the selected route and the button type, and sends one screen analytics
 * event each time that state changes. NavigatorStateSetter and NavigatorTypeSetter call
 * updateState whenever either input changes, always passing the latest values of both.
 */
package navigation.state

import analytics.event.AnalyticsScreenEvent
import analytics4.Tracker
import app.analytics3.AnalyticsEvent2
import app.analytics3.ScreenAnalyticsEvent
import app.model2.SelectRouteModel
import ride.order.state.ButtonShowType
import ride.order.state.RideState

internal class NavigatorStateController(private val eventBus: Tracker) {

    /**
     * Null until the first call with both inputs present, so the first state derived always sends
     * an event.
     */
    private var currentState: RideState? = null

    fun updateState(route: SelectRouteModel?, buttonShowType: ButtonShowType?) {
        // If either input is missing, the stored state stays as it was and no event is sent.
        if (route == null || buttonShowType == null) {
            return
        }
        val state: RideState = run {
            // START_NAVIGATOR_BUTTON gives Paused while route.inProgress is true and Finished once
            // it is false; any other button type gives Idle.
            if (buttonShowType == ButtonShowType.START_NAVIGATOR_BUTTON) {
                if (route.inProgress) {
                    RideState.Paused
                } else {
                    RideState.Finished
                }
            } else {
                RideState.Idle
            }
        }
        // Calling again with inputs that give the same state sends nothing, so each event marks a
        // real transition.
        if (state != currentState) {
            currentState = state
            if (state == RideState.Idle) {
                eventBus.dispatchScreen(AnalyticsEvent2(9))
            } else if (state == RideState.Paused) {
                eventBus.dispatchScreen(ScreenAnalyticsEvent(8))
            } else if (state == RideState.Finished) {
                eventBus.dispatchScreen(AnalyticsScreenEvent(8))
            }
        }
    }
}
