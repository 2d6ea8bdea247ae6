/*
 * Contract for the map view layer. It draws markers, routes, overlays, zones and stations, sets
 * zoom, style and compass, and registers marker click handlers. MapViewRepository holds the
 * current instance and MapViewUpdater sets it.
 */
package mapview

import app.geo.GeoPoint2
import app.geometry.PolygonList
import app.map.marker.DestinationMarker
import app.map.marker.DrawRouteData
import app.map.marker.DriverMarkerType
import app.map.marker.GasStationMarker
import app.map.marker.Marker as Marker2
import app.map.marker.RiderMarker
import app.map.marker.RoutePoints
import app.map.marker.WashStationMarker
import app.map.ui.MapPaddingData
import app.map.entity.MapPlacemark
import app.map.entity.MapPolygonItem
import app.station.Station
import app.station.WashStation
import driver.navigation.NavigationTrigger

interface MapStateView {

    fun showSegments(segments: List<DestinationMarker>)
    fun setOverlay(interactionMode: NavigationTrigger)
    fun setMapMode(data: PolygonList)
    fun reset()
    fun showPins(pins: List<WashStationMarker>)
    /**
     * Both setMarkerClickHandler and setMapClickHandler take a non-null handler here, unlike
     * MapView2.setMapClickHandler, which accepts null.
     */
    fun setMarkerClickHandler(navStates: (Marker2) -> Unit)
    fun showLabels(labels: List<GasStationMarker>)
    fun setMapState(customerMapState: RiderMarker)
    fun resetView()
    fun showRouteOverlay(item: MapPaddingData)
    fun setMapListener(mapSettingsData: RoutePoints)
    /**
     * Zoom is a Float here, while setZoomLevel takes a nullable Int.
     */
    fun setZoom(zoom: Float)
    fun setZoomLevel(alpha: Int?)
    fun setActionListener(item: DrawRouteData)
    fun setCompassVisible(isVisible: Boolean)
    fun showOverlays(overlays: List<GeoPoint2>)
    fun setMapStyle(settings: DriverMarkerType)
    fun clearRoute()
    fun setMapClickHandler(handler: (Marker2) -> Unit)

    // The demand map's layers (DemandMapFragment): its zones, the station markers, the chosen station.
    fun showZones(zones: List<MapPolygonItem>)
    fun showStationMarkers(markers: List<MapPlacemark>)
    fun showGasStation(station: Station)
    fun showWashStation(station: WashStation)
    fun removeMarkerClickListener(listener: (Marker2) -> Unit)
}
