package navmodel

import app.geo.GeoPoint2
import app.order.model.Route

/**
 * The active order's route as the in-app city navigator takes it, with the points the map zooms
 * to (empty until they are known).
 */
data class NavigatorRoute(val route: Route, val zoomPoints: List<GeoPoint2>)
