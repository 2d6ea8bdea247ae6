package navigation

import app.retry.BackoffDelayCalculator
import java.util.concurrent.atomic.AtomicReference

/**
 * Decides when the order's navigation starts by itself (SwitchedFunction kind 14): it remembers
 * the last route it started for, and waits routeRetryDelay before trying again when no route was
 * found.
 */
class NavigationPresenter(
    @JvmField val routeRetryDelay: BackoffDelayCalculator
) {

    /** The route (screen session) navigation last started for; a new one triggers autostart. */
    @JvmField val lastRouteId = AtomicReference<String?>(null)
}
