package app.map.navigation

import android.view.View
import androidx.core.view.doOnDetach
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.route.event.RouteEvent
import ru.zennomex.driver.R

/**
 * Binds the navigation state to the better-route badge, the better-way view and the route button.
 */
internal class RouteBadgeBinder(private val owner: NavigationControlsFragment) : (NavigationState) -> Unit {

    private var detachWatchedView: View? = null

    override fun invoke(state: NavigationState) {
        val route = state.betterRoute
        // Only a RouteRevision has a revision number; any other route gives null, which becomes an
        // empty string below.
        val revisionNumber = (route as? RouteEvent.RouteRevision)?.revisionNumber
        val minutesDiffShort = revisionNumber?.let { number ->
            owner.getString(R.string.controls_minutes_diff_short, number)
        }.orEmpty()
        val minutesDiffShortExists = minutesDiffShort.isNotEmpty()
        // This runs before the better-way view's visibility is updated below, so it checks the
        // visibility left by the previous state.
        if (minutesDiffShortExists && owner.betterWayView?.isVisible == false) {
            // A difference arrived while the better-way view is hidden: reset to the idle state.
            owner.routeControlViewModel.handleAction(RouteState.IdleRouteState)
        }
        owner.routeButtonBadge?.run {
            setText(minutesDiffShort)
            // isInvisible keeps the badge's layout space, so the button does not shift when the
            // text is empty.
            isInvisible = minutesDiffShort.isEmpty()
        }

        owner.betterWayView?.run {
            // Restart the delayed update on every new state and cancel it once the view is detached.
            removeCallbacks(owner.updateRunnable)
            isVisible = minutesDiffShortExists
            postDelayed(owner.updateRunnable, TIMEOUT_MIN_IN_MILLIS)
            if (detachWatchedView !== this) {
                detachWatchedView = this
                doOnDetach {
                    detachWatchedView = null
                    removeCallbacks(owner.updateRunnable)
                }
            }
        }

        // Both click listeners are replaced on every state, so a click always sends the action for
        // the latest route.
        val action: RouteState.BetterRouteState = when (route) {
            is RouteEvent.RouteEventIdle -> RouteState.BetterRouteState.BetterRouteDismissed
            is RouteEvent.RouteRevision -> RouteState.BetterRouteState.BetterRouteFound(route)
        }

        owner.betterWayView?.setOnClickListener {
            owner.routeControlViewModel.handleAction(action)
        }

        owner.routeButton?.setOnClickListener {
            owner.routeControlViewModel.handleAction(action)
        }

        owner.updateAddress()
    }

    companion object {
        /**
         * 7 seconds, as 7,000 ms.
         */
        private const val TIMEOUT_MIN_IN_MILLIS = 1000 * 7L
    }
}
