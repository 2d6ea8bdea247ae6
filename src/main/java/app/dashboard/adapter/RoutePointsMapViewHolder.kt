/*
 * Shows an order's start, stop and end points with a small Google map of the route. The holder is
 * itself the map-ready callback: when the map arrives it locks gestures, wires marker and map
 * taps, draws the route from the bound item and swaps the progress bar for the map card. The item
 * must be set before the map is ready, and its quote, from, stops and route must all be non-null.
 */
package app.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.camera2.TouchHostRegistrar
import app.dashboard.ui.RouteData
import app.dashboard.ui.RouteMapRenderer
import app.places.BookingState
import app.sheet2.inflateView as inflateWithDefaults
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import listeners.SuccessListener
import mapview.ActionListener
import ru.zennomex.driver.R

internal class RoutePointsMapViewHolder(
    parentView: ViewGroup,
    val mapInitializeListener: (Int, Fragment) -> Unit,
    val mapOnClickListener: ActionListener
) : RecyclerView.ViewHolder(parentView.inflateWithDefaults(R.layout.dashboard_recent_order_item_route_points)),
    OnMapReadyCallback {

    val startPointAddress: TextView = itemView.findViewById(R.id.startPointAddressTextView)
    val endPointText: TextView = itemView.findViewById(R.id.endPointTextView)
    val stopPointsList: RecyclerView = itemView.findViewById(R.id.stopPointsRecyclerView)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    val mapContainer: CardView = itemView.findViewById(R.id.mapContainer)
    val routeMapTitle: TextView = itemView.findViewById(R.id.routeMapTitle)
    /**
     * Must be set by the binder before onMapReady runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: BookingState.Confirmed
    /**
     * Assigned only in onMapReady, so reading it before the map is ready throws.
     */
    lateinit var googleMap: GoogleMap

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Gestures are off so the map stays a still preview inside the scrolling list; taps still
        // reach the click listener below.
        map.uiSettings.setAllGesturesEnabled(false)
        map.setOnMarkerClickListener(SuccessListener.markerClickListener)
        // Map taps go to a TouchHostRegistrar built around this holder.
        map.setOnMapClickListener(TouchHostRegistrar(this))
        // Each of the four fields is forced with !!, so one null value throws NullPointerException
        // and the card is never revealed.
        RouteMapRenderer(itemView.context, map).drawRoute(
            RouteData(
                route = item.quote!!,
                startPoint = item.from!!,
                stopPoints = item.stops!!,
                endPoint = item.route!!
            )
        )
        // Reached only after drawing returns, so if drawing throws the progress bar stays and the
        // card keeps its prior visibility.
        mapContainer.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}
