/*
 * Draws a route on a MapView2 in three steps. First comes one polyline through the route
 * coordinates, with the same stroke color for day and night. Then come pin markers at the start
 * and at each stop, plus an end pin. Last, the camera is fitted to the route. drawRoute runs these
 * steps in that order; fitRouteCamera and loadMarkerBitmap are public and can also be called
 * alone.
 */
package map.route

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.dashboard.ui.RouteData
import app.map.marker.CMPolyline as MapPolyline
import app.map.marker.DrawRouteData
import app.map.marker.Marker as Marker2
import app.sheet2.SheetDimens
import app.ui.Size2
import com.google.android.gms.maps.model.LatLng
import mapview.MapView2
import orderfilter.ColorResources
import ru.zennomex.driver.R
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import polygons.PolylineAppearance

internal object RouteMarkers {

    /**
     * Computed once, on first use of the object, by converting 12 dp to pixels. MARKER_PADDING_DP
     * is a const and is inlined, so its declaration below doesn't matter.
     */
    val routeMarkerPadding: Int = SheetDimens.dpToPx(MARKER_PADDING_DP)

    fun drawRoute(
        routeData: RouteData,
        screenSize: Size2,
        context: Context,
        mapView: MapView2
    ) {
        val polylineColor = ColorResources.getColor(context, R.color.wilhelm_strokes_primary)
        // Route coordinates arrive as LatLng and are converted to GeoPoint2 here; fitRouteCamera
        // converts them again.
        val routePoints = routeData.route.coordinates.map { it.toRoutePoint() }
        // Sends the polyline with zoom = false; fitRouteCamera positions the camera at the end
        // instead.
        mapView.setActionListener2(
            DrawRouteData(
                routePolyline = MapPolyline(
                    coordinates = routePoints,
                    widthDp = ROUTE_LINE_WIDTH,
                    appearance = PolylineAppearance(
                        dayColor = polylineColor,
                        nightColor = polylineColor
                    )
                ),
                zoom = false
            )
        )
        // Places one Marker2 per RouteMarker, in list order (start, stops, end), each with its own
        // bitmap.
        buildRouteMarkers(context, routeData)
            .forEach { marker ->
                mapView.setMarkerBitmap(
                    marker = Marker2(
                        geoPoint = marker.point
                    ),
                    markerBitmap = marker.bitmap
                )
            }
        fitRouteCamera(
            routeData = routeData,
            screenSize = screenSize,
            mapView = mapView
        )
    }

    /**
     * Builds start, stops and end markers, so a route with two stops gives four. loadMarkerBitmap
     * is called once per marker, even when the pin drawable repeats.
     */
    private fun buildRouteMarkers(
        context: Context,
        routeData: RouteData
    ): List<RouteMarker> {
        return buildList {
            add(
                RouteMarker(
                    point = routeData.startPoint.position.toRoutePoint(),
                    bitmap = loadMarkerBitmap(context, R.drawable.dashboard_ic_pin)
                )
            )
            // Stops keep the order of routeData.stopPoints; an empty list leaves only the start
            // and end markers.
            routeData.stopPoints.forEach { stopPoint ->
                add(
                    RouteMarker(
                        point = stopPoint.position.toRoutePoint(),
                        bitmap = loadMarkerBitmap(context, R.drawable.dashboard_ic_pin)
                    )
                )
            }
            // Only the end point uses dashboard_ic_end_pin; the start and the stops share
            // dashboard_ic_pin.
            add(
                RouteMarker(
                    point = routeData.endPoint.position.toRoutePoint(),
                    bitmap = loadMarkerBitmap(context, R.drawable.dashboard_ic_end_pin)
                )
            )
        }
    }

    /**
     * Fits to the polyline's coordinates, not the marker points, using the pixel padding and the
     * given screen size.
     */
    fun fitRouteCamera(
        routeData: RouteData,
        screenSize: Size2,
        mapView: MapView2
    ) {
        mapView.showItems(
            items = routeData.route.coordinates.map { it.toRoutePoint() },
            padding = routeMarkerPadding,
            screenSize = screenSize
        )
    }

    /**
     * Takes the drawable from ColorResources and converts it with androidx toBitmap, by default at
     * the drawable's intrinsic size.
     */
    fun loadMarkerBitmap(
        context: Context,
        resId: Int
    ): Bitmap {
        return ColorResources.getBitmap(context, resId).toBitmap()
    }

    /**
     * Converts a Google Maps LatLng into the app's GeoPoint, latitude to latitude and longitude to
     * longitude.
     */
    fun LatLng.toRoutePoint(): GeoPoint2 = GeoPoint2(
        latitude = latitude,
        longitude = longitude
    )

    /**
     * Passed as widthDp, so the route line is 6 dp wide.
     */
    private const val ROUTE_LINE_WIDTH = 6
    private const val MARKER_PADDING_DP = 12

    /**
     * Pairs a marker's map point with the bitmap drawRoute places there.
     */
    data class RouteMarker(
        val point: GeoPoint2,
        val bitmap: Bitmap
    )
}
