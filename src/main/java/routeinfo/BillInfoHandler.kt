package routeinfo

import ru.alneria.sdk.Duration

/**
 * One route as RoutesData holds it: its travel time and the name shown for it. RouteController
 * compares the best route's duration with the current one's and shows the best route's text.
 */
data class BillInfoHandler(
    val duration: Duration,
    val text: String,
)
