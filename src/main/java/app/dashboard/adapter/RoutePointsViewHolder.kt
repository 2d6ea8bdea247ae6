/*
 * Shows an order's route points with the route drawn on a MapView2, acting as the RouteRenderer
 * that is handed that view. renderRoute stores the view, builds route data from the bound item,
 * turns gestures off, shows the route with the click listener and draws markers sized to the map
 * card, then reveals the card and hides the progress bar. The item must be bound before
 * renderRoute is called.
 */
package app.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.Size2
import app.dashboard.ui.RouteData
import app.places.BookingState
import app.sheet2.inflateView as inflateWithDefaults
import detailsmap.BottomSheetManager
import map.route.RouteMarkers
import map.route.RouteRenderer
import mapview.ActionListener
import mapview.MapView2
import ru.zennomex.driver.R

internal class RoutePointsViewHolder(
    parentView: ViewGroup,
    val detailsMapFactory: BottomSheetManager,
    val mapInitializeListener: (Int, Fragment) -> Unit,
    private val mapOnClickListener: ActionListener
) : RecyclerView.ViewHolder(parentView.inflateWithDefaults(R.layout.dashboard_recent_order_item_route_points)),
    RouteRenderer {

    val startPointAddress: TextView = itemView.findViewById(R.id.startPointAddressTextView)
    val endPointText: TextView = itemView.findViewById(R.id.endPointTextView)
    val stopPointsList: RecyclerView = itemView.findViewById(R.id.stopPointsRecyclerView)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    val mapContainer: CardView = itemView.findViewById(R.id.mapContainer)
    val routeMapTitle: TextView = itemView.findViewById(R.id.routeMapTitle)
    lateinit var item: BookingState.Confirmed

    /**
     * Holds the last view passed to renderRoute and is null until then; it is stored even when the
     * item has no quote and nothing is drawn.
     */
    var contentMapView: MapView2? = null

    override fun renderRoute(contentMapView: MapView2) {
        this.contentMapView = contentMapView
        // Copied to a local so the lateinit property is read once for all four fields.
        val item = item
        // A missing quote returns early, leaving the progress bar shown and the card unchanged;
        // the other three fields use !! and throw when null.
        val routeData = RouteData(
            route = item.quote ?: return,
            startPoint = item.from!!,
            stopPoints = item.stops!!,
            endPoint = item.route!!
        )
        val contentView = contentMapView.apply {
            setAllGesturesEnabled(false)
            showRoute(mapOnClickListener)
        }
        // The map card's current width and height give the drawing area; before the card is laid
        // out both are 0.
        RouteMarkers.drawRoute(
            routeData = routeData,
            screenSize = Size2(mapContainer.width, mapContainer.height),
            context = itemView.context,
            mapView = contentView
        )
        mapContainer.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}
