package app.camera2

import app.dashboard.adapter.RoutePointsMapViewHolder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** A click on the recent order's route map goes to the row's map click listener. */
internal class TouchHostRegistrar(private val holder: RoutePointsMapViewHolder) : GoogleMap.OnMapClickListener {
    override fun onMapClick(point: LatLng) = holder.mapOnClickListener.onAction()
}
