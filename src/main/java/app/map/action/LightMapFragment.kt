package app.map.action

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.di11.SessionComponent
import app.di26.ComponentRegistry
import app.features4.FeatureFlags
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
import valterex.ValteRexViewUpdateAnimator
import driver.navigation.NavigationTrigger
import mapview.ActionListener
import mapview.BaseMapFragment
import polygons.Demand
import app.ui.state.StateProvider
import app.viewmodel2.MapViewModelFactory
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import ru.alneria.sdk.DGis
import ru.alneria.sdk.map.CameraAnimatedMoveResult
import ru.alneria.sdk.map.CameraPosition
import ru.alneria.sdk.map.CameraState
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapObjectManager
import ru.alneria.sdk.map.MapView
import ru.alneria.sdk.map.Padding
import ru.alneria.sdk.navigation.NavigationManager
import ru.zennomex.driver.R
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2

/**
 * The map screen on the native map SDK (ru.alneria.sdk), twin of GoogleMapFragment: FragmentCallable
 * creates it instead of the Google map when the map settings enable it, and the map page
 * (ru.zennomex.driver.map.MapFragment) calls it as its MapView2. The map comes from the layout's
 * MapView once the SDK has drawn it; the camera, markers, polygons and route the page asks for are
 * kept here and go to the SDK's map when there is one.
 */
class LightMapFragment : BaseMapFragment<MapScreenPresenter, ViewDataBinding>() {

    override val layoutId: Int = R.layout.fragment_dgis_map
    override val viewModelClass: Class<MapScreenPresenter> = MapScreenPresenter::class.java
    override lateinit var features: FeatureFlags

    var map: Map? = null
    var objectManager: MapObjectManager? = null
    var mapView: MapView? = null

    /** Views that follow a point of the map, moved on each camera change. */
    val markers: MutableMap<Marker2, ModelViewBinder<*, *>> = LinkedHashMap()

    /** The last point the driver's location gave; the camera centres on it. */
    var lastPoint: GeoPoint2? = null

    /** While on, the camera follows the driver's position again after the user moved it. */
    var isFollowMode: Boolean = true
    var pendingCameraMove: ru.alneria.sdk.Future<CameraAnimatedMoveResult>? = null

    /** The camera the map page last asked for (moveCamera, setCameraPosition, showItems, showPoints). */
    var cameraState: MapCameraState? = null

    /** A marker the map page shows, with its icon; [marker] is the SDK's object while there is a map. */
    class MapMarker(val point: GeoPoint2, val icon: Bitmap, var marker: ru.alneria.sdk.map.Marker? = null)

    /** The page's markers (setMarkerBitmap, updateMarker), the animated ones (addMarker) and the driver's (setMarkerIcon). */
    val mapMarkerMap: MutableMap<Marker2, MapMarker> = LinkedHashMap()
    val animatedMarkers: MutableMap<Marker2, MapMarker> = LinkedHashMap()
    var positionMarker: MapMarker? = null

    /** The surge and demand polygons with their icons (setPlaceIcon), and those whose titles show (hideDetails, showPath). */
    val polygonIcons: MutableMap<Demand, MapMarker?> = LinkedHashMap()
    val polygonLabels: MutableSet<Demand> = LinkedHashSet()

    /** The order's route (setActionListener2), the map's padding (showRouteOverlay) and the labels' offset (setZoomLevel). */
    var route: DrawRouteData? = null
    var routePadding: MapPaddingData = MapPaddingData()
    var labelOffset: Int? = null
    var gesturesEnabled: Boolean = true
    var mapClickListener: ActionListener? = null

    /** Shows the lane signs of the route as one map marker (DispatchingObserver kind 1); null while no signs are drawn. */
    @JvmField var laneSignRenderer: app.factory4.LaneSignRenderer? = null

    private val connections = mutableListOf<AutoCloseable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationContext = requireActivity().applicationContext
        val sessionComponent = ComponentRegistry.applicationDependency(applicationContext) as SessionComponent
        val stateProvider = ComponentRegistry.applicationDependency(applicationContext) as StateProvider
        viewModelFactory = MapViewModelFactory(
            mutableMapOf(MapScreenPresenter::class.java to Provider<ViewModel> { MapScreenPresenter() })
        )
        fromRouter = sessionComponent.getNavigator()
        features = stateProvider.getPresenterState()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        val root = binding?.root ?: return
        root.findViewById<EditText>(R.id.emulationSpeedEditText)?.addTextChangedListener(SpeedInputWatcher(this))
        mapView = root.findViewById<MapView>(R.id.mapView)?.also { view ->
            viewLifecycleOwner.lifecycle.addObserver(view)
            view.getMapAsync { onMapReady(it) }
        }
    }

    private fun onMapReady(map: Map) {
        this.map = map
        objectManager = MapObjectManager(map)
        connections += map.camera.positionChannel.connect(CameraPositionListener(this, map))
        connections += map.camera.stateChannel.connect(CameraStateListener(this, Ref.ObjectRef()))
        viewModel.navigationManager = NavigationManager(DGis.context()).also { it.mapManager.addMap(map) }
        map.interactive = gesturesEnabled
        map.camera.setPadding(mapPadding(routePadding, 0, 0, 0, 0))
        cameraState?.let { setCameraPosition(it) }
        (mapMarkerMap.values + animatedMarkers.values + listOfNotNull(positionMarker) + polygonIcons.values.filterNotNull())
            .forEach { it.marker = addMapMarker(it.point, it.icon) }
    }

    override fun onDestroyView() {
        connections.forEach { it.close() }
        connections.clear()
        pendingCameraMove?.close()
        viewModel.navigationManager = null
        objectManager = null
        map = null
        mapView = null
        super.onDestroyView()
    }

    /** Moves the camera; onMoved runs once the move ends. A new move cancels a pending one. */
    fun moveCamera(position: CameraPosition, animated: Boolean, onMoved: () -> Unit) {
        val camera = map?.camera ?: return
        pendingCameraMove?.close()
        pendingCameraMove = (if (animated) camera.move(position) else camera.move(position, ru.alneria.sdk.Duration.ZERO))
            .also { it.onResult { onMoved() } }
    }

    /** A tapped map object's geometry (ScreenObserver 20): the camera centres on it at the current zoom. */
    fun onGeometryClicked(geometry: ru.alneria.sdk.geometry.Geometry) {
        val current = map?.camera?.positionChannel?.value ?: return
        val bounds = geometry.bounds
        val centre = ru.alneria.sdk.coordinates.GeoPoint(
            ru.alneria.sdk.coordinates.Latitude((bounds.southWestPoint.latitude.value + bounds.northEastPoint.latitude.value) / 2),
            ru.alneria.sdk.coordinates.Longitude((bounds.southWestPoint.longitude.value + bounds.northEastPoint.longitude.value) / 2)
        )
        moveCamera(current.copy(point = centre), animated = true) {}
    }

    /** The screen point of a map point, or null without a map. */
    fun toScreenPoint(point: GeoPoint2): Point? {
        val screenPoint = map?.camera?.projection?.mapToScreen(
            ru.alneria.sdk.coordinates.GeoPoint(point.latitude, point.longitude)
        ) ?: return null
        return Point(screenPoint.x.toInt(), screenPoint.y.toInt())
    }

    /** As toScreenPoint; without a map the point is the screen's origin. */
    fun getScreenPointFromGeoPoint(point: GeoPoint2): Point = toScreenPoint(point) ?: Point(0, 0)

    override fun getMapType(): MapProvider = MapProvider.DGIS_MAP

    /** The page subscribes to its streams at once: what it asks for is kept until the SDK has drawn the map. */
    override fun attachView(view: View) {
        releaseView()
    }

    override fun getZoom(): Float = map?.camera?.position?.zoom?.value ?: cameraState?.zoom ?: INITIAL_ZOOM

    override fun getCamera(): MapBounds = map?.camera?.visibleRect?.let {
        MapBounds(it.southWestPoint.longitude.value, it.northEastPoint.latitude.value,
            it.northEastPoint.longitude.value, it.southWestPoint.latitude.value)
    } ?: cameraState?.viewPort ?: MapBounds(0.0, 0.0, 0.0, 0.0)

    override fun getScreenCenter(): Point {
        val view = mapView ?: return Point(0, 0)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0] + view.width / 2, location[1] + view.height / 2)
    }

    override fun moveCamera(state: MapCameraState) = setCameraPosition(state)

    /** Keeps the camera and moves the SDK's there, at the state's zoom and bearing. */
    override fun setCameraPosition(cameraState: MapCameraState) {
        this.cameraState = cameraState
        val point = ru.alneria.sdk.coordinates.GeoPoint(
            ru.alneria.sdk.coordinates.Latitude(cameraState.mapGeoPoint.latitude),
            ru.alneria.sdk.coordinates.Longitude(cameraState.mapGeoPoint.longitude)
        )
        val current = map?.camera?.positionChannel?.value ?: return
        moveCamera(current.copy(point = point, zoom = ru.alneria.sdk.map.Zoom(cameraState.zoom),
            bearing = ru.alneria.sdk.coordinates.Bearing(cameraState.angle.toDouble())), animated = true) {}
    }

    /** The camera centres on the points, at the current zoom. */
    override fun showItems(items: List<GeoPoint2>, padding: Int, screenSize: Size2) {
        if (items.isEmpty()) return
        setCameraPosition(MapCameraState(GeoPoint2(items.map { it.latitude }.average(), items.map { it.longitude }.average()), getZoom()))
    }

    override fun showPoints(points: List<app.geo.GeoPoint2>) =
        showItems(points.map { GeoPoint2(it.latitude, it.longitude) }, 0, Size2(0, 0))

    override fun setAllGesturesEnabled(enabled: Boolean) {
        gesturesEnabled = enabled
        map?.interactive = enabled
    }

    override fun showRoute(listener: ActionListener) {
        mapClickListener = listener
    }

    override fun showRouteOverlay(mapPaddingData: MapPaddingData) {
        routePadding = mapPaddingData
        map?.camera?.setPadding(mapPadding(mapPaddingData, 0, 0, 0, 0))
    }

    private fun addMapMarker(point: GeoPoint2, icon: Bitmap): ru.alneria.sdk.map.Marker? {
        val manager = objectManager ?: return null
        val position = ru.alneria.sdk.geometry.GeoPointWithElevation(
            ru.alneria.sdk.coordinates.Latitude(point.latitude), ru.alneria.sdk.coordinates.Longitude(point.longitude))
        return ru.alneria.sdk.map.Marker(ru.alneria.sdk.map.MarkerOptions(position,
            ru.alneria.sdk.map.imageFromBitmap(DGis.context(), icon))).also { manager.addObject(it) }
    }

    private fun MapMarker?.remove() {
        this?.marker?.let { objectManager?.removeObject(it) }
    }

    /** A marker is shown once; a second call for it does nothing. */
    override fun setMarkerBitmap(marker: Marker2, markerBitmap: Bitmap) {
        if (marker in mapMarkerMap) return
        mapMarkerMap[marker] = MapMarker(marker.geoPoint, markerBitmap, addMapMarker(marker.geoPoint, markerBitmap))
    }

    override fun updateMarker(data: Marker2, iconId: Marker2, iconSize: Bitmap) {
        mapMarkerMap.remove(data).remove()
        setMarkerBitmap(iconId, iconSize)
    }

    override fun removeMarker(marker: Marker2) = mapMarkerMap.remove(marker).remove()

    override fun addMarker(marker: Marker2, iconResId: Bitmap, overlap: DestinationMarkerType) {
        animatedMarkers.remove(marker).remove()
        animatedMarkers[marker] = MapMarker(marker.geoPoint, iconResId, addMapMarker(marker.geoPoint, iconResId))
    }

    override fun onMapReset() {
        animatedMarkers.values.forEach { it.remove() }
        animatedMarkers.clear()
    }

    /** The driver's position marker: one, moved to each new position. */
    override fun setMarkerIcon(demand: Marker2, iconResId: Bitmap) {
        positionMarker.remove()
        positionMarker = MapMarker(demand.geoPoint, iconResId, addMapMarker(demand.geoPoint, iconResId))
    }

    override fun clearMarkers() {
        positionMarker.remove()
        positionMarker = null
    }

    /** A view that follows its marker's point over the map (ValteRexViewUpdateAnimator). */
    override fun setTransition(type: ModelViewBinder<out View, out Any>) {
        val binder = type as ValteRexViewUpdateAnimator
        val marker = binder.getMarkerState() ?: return
        markers[marker] = binder
        (binding?.root as? ViewGroup)?.addView(binder.getView(), -2, -2)
        toScreenPoint(marker.geoPoint)?.let { moveMarkerView(binder.getView(), it) }
    }

    override fun selectMarker(marker: Marker2) {
        markers.remove(marker)?.let { (binding?.root as? ViewGroup)?.removeView(it.getView()) }
    }

    /** New data for a marker's view; the view follows the marker the data gives. */
    override fun <T> setMarkerData(data: Marker2, markerData: T) {
        @Suppress("UNCHECKED_CAST")
        val binder = markers[data] as? ModelViewBinder<View, Any> ?: return
        binder.bind(markerData as Any) { newMarker ->
            markers.remove(data)?.let { markers[newMarker] = it }
            toScreenPoint(newMarker.geoPoint)?.let { moveMarkerView(binder.getView(), it) }
        }
    }

    private fun polygonIcon(polygon: Demand, icon: Bitmap): MapMarker {
        val centre = GeoPoint2(polygon.points.map { it.latitude }.average(), polygon.points.map { it.longitude }.average())
        return MapMarker(centre, icon, addMapMarker(centre, icon))
    }

    override fun setPlaceIcon(icon: Demand, placeIcon: Bitmap) {
        polygonIcons.remove(icon).remove()
        polygonIcons[icon] = polygonIcon(icon, placeIcon)
    }

    /** The polygon changed: its icon is the new one. */
    override fun showSegment(segment: Demand, destination: Demand, iconResId: Bitmap) {
        polygonIcons.remove(segment).remove()
        polygonIcons[destination] = polygonIcon(destination, iconResId)
    }

    /** The polygon changed: its title moves to the new one. */
    override fun showPath(pickupLocation: Demand, destinationLocation: Demand) {
        polygonLabels.remove(pickupLocation)
        polygonLabels.add(destinationLocation)
    }

    /** The polygon changed: it keeps its place on the map under the new one. */
    override fun showConnection(startLocation: Demand, endLocation: Demand) {
        if (startLocation in polygonIcons) polygonIcons[endLocation] = polygonIcons.remove(startLocation)
    }

    override fun hideDetails(id: Demand) {
        polygonLabels.add(id)
    }

    override fun showDetails(data: Demand) {
        polygonIcons.remove(data).remove()
        polygonLabels.remove(data)
    }

    override fun showFocus(data: Demand) = showDetails(data)

    override fun showAnchor(marker: Demand) = showDetails(marker)

    override fun showRoutePoints(demands: List<Demand>) {
        polygonLabels.addAll(demands)
    }

    override fun setZoomLevel(alpha: Int?) {
        labelOffset = alpha
    }

    override fun setActionListener2(item: DrawRouteData) {
        route = item
        if (item.zoom) showPoints(item.routePolyline.coordinates.map { app.geo.GeoPoint2(it.latitude, it.longitude) })
    }

    override fun setActionListener(listener: DrawRouteData) = setActionListener2(listener)

    override fun clearRoute() {
        route = null
    }

    /** Everything the page showed leaves the map. */
    override fun hideAll() {
        route = null
        (mapMarkerMap.values + animatedMarkers.values + polygonIcons.values).forEach { it.remove() }
        mapMarkerMap.clear()
        animatedMarkers.clear()
        polygonIcons.clear()
        polygonLabels.clear()
        clearMarkers()
    }

    override fun setOverlay(trigger: NavigationTrigger) {}

    override fun setMapListener(mapSettingsData: RoutePoints) {}

    override fun setMapSettings(settings: DriverMarkerType) {}

    /** Puts the marker on the map at its point, as GoogleMapFragment's addMarker does; nothing without a map. */
    fun showMarker(marker: Marker2) {
        val point = ru.alneria.sdk.geometry.GeoPointWithElevation(
            ru.alneria.sdk.coordinates.Latitude(marker.geoPoint.latitude),
            ru.alneria.sdk.coordinates.Longitude(marker.geoPoint.longitude)
        )
        objectManager?.addObject(ru.alneria.sdk.map.Marker(ru.alneria.sdk.map.MarkerOptions(point)))
    }

    /** Places a marker's view with its bottom centre on the point. */
    fun moveMarkerView(view: View, point: Point) {
        view.x = point.x - view.width / 2f
        view.y = (point.y - view.height).toFloat()
    }

    /** Reports the camera as GoogleMapFragment does: its point and zoom, moving while BUSY. */
    fun onCameraChanged(position: CameraPosition, state: CameraState) {
        val movement = if (state == CameraState.BUSY) {
            MapCameraState.CameraMovement.StartMoving
        } else {
            MapCameraState.CameraMovement.Idle
        }
        val point = GeoPoint2(position.point.latitude.value, position.point.longitude.value)
        cameraListener?.onCameraChanged(
            MapCameraState(point, position.zoom.value, position.bearing.value.toFloat(), movement)
        )
    }

    /** The screen's padding plus the given pixels on each side. */
    fun mapPadding(data: MapPaddingData, left: Int, top: Int, right: Int, bottom: Int): Padding = Padding(
        (data.leftPadding + left).toFloat(),
        (data.topPadding + top).toFloat(),
        (data.rightPadding + right).toFloat(),
        (data.bottomPadding + bottom).toFloat()
    )

    companion object {
        /** Read only as an unused local by app.tasks.DispatchRunnable 22 (as GoogleMapFragment.DEFAULT_INDEX). */
        const val DEFAULT_ZOOM = 0

        /** The zoom before the map page asks for one, as GoogleMapFragment's. */
        const val INITIAL_ZOOM = 17f
    }
}
