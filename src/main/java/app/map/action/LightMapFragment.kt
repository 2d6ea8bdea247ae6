package app.map.action

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.di11.SessionComponent
import app.di26.ComponentRegistry
import app.features4.FeatureFlags
import app.insets.BaseBindingFragment
import app.map.marker.Marker as Marker2
import app.map.model.MapCameraState
import app.map.ui.MapPaddingData
import app.navigation.contract.NavigatorLauncher
import app.ui.binding.ModelViewBinder
import app.ui.state.StateProvider
import app.viewmodel2.MapViewModelFactory
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import mapview.CameraStateListener as MapCameraListener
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
 * creates it instead of the Google map when the map settings enable it. The map comes from the
 * layout's MapView once the SDK has drawn it; until then every map call does nothing.
 */
class LightMapFragment : BaseBindingFragment<MapScreenPresenter, ViewDataBinding, NavigatorLauncher>() {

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
    var cameraListener: MapCameraListener? = null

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
    }
}
