/*
 * Holds optional start, waypoint and end coordinates for a navigator route.
 */
package navigation

import com.google.android.gms.maps.model.LatLng

data class Route(
    val origin: LatLng? = null,
    val waypoints: List<LatLng>? = null,
    val destination: LatLng? = null,
)
