/*
 * Holds a revision plus the best and current route handlers that RouteController compares by
 * duration.
 */
package app.factory4

import routeinfo.BillInfoHandler
import ru.alneria.sdk.Duration

class RoutesData(
    val revision: String,
    val bestRoute: BillInfoHandler,
    val currentRoute: BillInfoHandler,
) {
    companion object {
        /**
         * Both routes have zero durations, so a controller holding EMPTY computes a delta of 0.
         */
        val EMPTY = RoutesData(
            revision = "",
            bestRoute = BillInfoHandler(
                duration = Duration.ZERO,
                text = "",
            ),
            currentRoute = BillInfoHandler(
                duration = Duration.ZERO,
                text = "",
            ),
        )
    }
}
