/*
 * Draws an order's route on a GoogleMap and frames the camera around it. drawRoute adds a rounded
 * polyline through the route's coordinates, pin markers at the start and at each stop, and a
 * separate end pin at the finish, then moves the camera to fit those points. Each call adds to the
 * map without clearing what earlier calls drew.
 */
package app.dashboard.ui

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import orderfilter.ColorResources
import ru.zennomex.driver.R

internal class RouteMapRenderer(
    private val context: Context,
    private val map: GoogleMap
) {

    private val resources: Resources = context.resources

    fun drawRoute(routeData: RouteData) {
        val encodedRoute = routeData.route

        // The width is 6 dp converted to pixels, so a display density of 2.0 gives 12 px.
        val polyline = map.addPolyline(
            PolylineOptions().addAll(encodedRoute.coordinates)
                .width(6 * resources.displayMetrics.density)
                .color(ColorResources.getColor(context, R.color.wilhelm_strokes_primary))
        )
        polyline.endCap = RoundCap()
        polyline.startCap = RoundCap()
        polyline.jointType = JointType.ROUND

        // Positional destructuring skips RouteData's first component and binds the next three, in
        // order, as start, stops and finish.
        val (_, start, stops, finish) = routeData
        map.addMarker(createPointMarker(start.position))
        stops.forEach { map.addMarker(createPointMarker(it.position)) }
        // An anchor of (0.5, 0.5) centres the icon on the point instead of the default
        // bottom-centre.
        map.addMarker(
            MarkerOptions().position(finish.position)
                .icon(BitmapDescriptorFactory.fromBitmap(ColorResources.requireDrawable(context, R.drawable.dashboard_ic_end_pin).toBitmap()))
                .anchor(0.5f, 0.5f)
        )

        // The bounds cover only the start, the stops and the finish, not the polyline's
        // intermediate coordinates.
        val bounds = LatLngBounds.builder()
            .apply {
                include(start.position)
                stops.forEach { include(it.position) }
            }
            .include(finish.position)
            .build()

        // The width is the full screen width, while the height comes from the map's dimension
        // resource.
        val width = resources.displayMetrics.widthPixels
        val height = resources.getDimensionPixelSize(R.dimen.dashboard_map_height)
        // Padding is 10% of the map height, so a 300 px height gives 30 px. The explicit width and
        // height let the bounds be applied before the map view has been laid out.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, (height * 0.1).toInt())
        map.moveCamera(cameraUpdate)
    }

    private fun createPointMarker(latLng: LatLng): MarkerOptions {
        return MarkerOptions().position(latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(ColorResources.requireDrawable(context, R.drawable.dashboard_ic_pin).toBitmap()))
            .anchor(0.5f, 0.5f)
    }
}
