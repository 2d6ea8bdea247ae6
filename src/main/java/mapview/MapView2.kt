/*
 * Contract for a map screen implemented by BaseMapFragment. It attaches to a view, manages
 * markers, camera, routes and overlays, and exposes the screen center, zoom, camera bounds and map
 * provider. BaseMapFragment supplies attachView's call site and the four listener setters, so
 * concrete subclasses must implement the rest.
 */
package mapview

import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import polygons.Demand
import app.geo.GeoPoint2
import app.map.marker.DestinationMarkerType
import app.map.marker.DrawRouteData
import app.map.marker.DriverMarkerType
import app.map.marker.Marker as Marker2
import app.map.marker.RoutePoints
import app.map.model.MapBounds
import app.map.model.MapCameraState
import app.map.model.MapProvider
import app.map.ui.MapPaddingData
import app.ui.Size2
import app.ui.binding.ModelViewBinder
import driver.navigation.NavigationTrigger

interface MapView2 {

    /**
     * Called by BaseMapFragment.onViewCreated for each created view, after the fragment's own
     * setup.
     */
    fun attachView(view: View)
    fun removeMarker(marker: Marker2)
    fun clearMarkers()
    /**
     * BaseMapFragment stores the four nullable listener setters as fields, and null removes the
     * listener.
     */
    fun setViewListener(listener: ViewListener?)
    fun moveCamera(state: MapCameraState)
    fun setCameraPosition(cameraState: MapCameraState)
    fun setMapClickHandler(onMarkerClick: ((Marker2) -> Unit)?)
    fun setOverlay(trigger: NavigationTrigger)
    fun selectMarker(marker: Marker2)
    fun getScreenCenter(): Point
    fun addMarker(marker: Marker2, iconResId: Bitmap, overlap: DestinationMarkerType)
    fun updateMarker(data: Marker2, iconId: Marker2, iconSize: Bitmap)
    fun setAllGesturesEnabled(enabled: Boolean)
    fun setCameraListener(listener: CameraStateListener?)
    fun setMapSettings(settings: DriverMarkerType)
    fun onMapReset()
    fun showPath(pickupLocation: Demand, destinationLocation: Demand)
    fun showConnection(startLocation: Demand, endLocation: Demand)
    fun setPlaceIcon(icon: Demand, placeIcon: Bitmap)
    fun setMarkerIcon(demand: Marker2, iconResId: Bitmap)
    fun setMapListener(mapSettingsData: RoutePoints)
    /**
     * setActionListener and setActionListener2 take the same DrawRouteData type, so only their
     * names tell them apart.
     */
    fun setActionListener(listener: DrawRouteData)
    fun setMarkerBitmap(marker: Marker2, markerBitmap: Bitmap)
    fun <T> setMarkerData(data: Marker2, markerData: T)
    fun setZoomLevel(alpha: Int?)
    fun setActionListener2(item: DrawRouteData)
    fun clearRoute()
    fun setDismissListener(listener: DismissListener?)
    fun getMapType(): MapProvider
    fun hideAll()
    fun setTransition(type: ModelViewBinder<out View, out Any>)
    fun getZoom(): Float
    fun showFocus(data: Demand)
    fun showRoutePoints(demands: List<Demand>)
    fun showPoints(points: List<GeoPoint2>)
    fun getCamera(): MapBounds
    fun showRoute(listener: ActionListener)
    fun showDetails(data: Demand)
    fun showRouteOverlay(mapPaddingData: MapPaddingData)
    fun hideDetails(id: Demand)
    /**
     * Takes the API GeoPoint type with padding and a screen Size2, unlike showPoints, which takes
     * GeoPoint2.
     */
    fun showItems(items: List<ru.zennomex.driver.api.data.GeoPoint>, padding: Int, screenSize: Size2)
    fun showAnchor(marker: Demand)
    fun showSegment(segment: Demand, destination: Demand, iconResId: Bitmap)
}
