/*
 * Hosts a Google Maps MapView inside a fragment and draws on it demand polygons with text labels
 * and icon markers, point markers, a route polyline and overlay views pinned to geo points. The
 * base class calls the overrides with Demand and Marker2 values, and the fragment keeps maps from
 * those keys to the Google Maps objects it created, so later calls can update, re-key or remove
 * them. Camera changes run zoom checks that show or hide the labels, icons and markers and
 * re-center the overlay views. Two passes run through SchedulerProvider chains whose handles go
 * into disposables. onCreate wires the dependencies, onCreateView finds mapView, onViewCreated
 * builds iconGenerator, and attachView requests the map; most drawing calls return early until
 * googleMap is set, and onDestroyView clears it again.
 */
package app.map3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider.Factory as j0_2
import androidx.lifecycle.v_2
import app.blocking3.BlockingDataReducer
import app.callbacks6.CallbackConsumer
import app.di11.SchedulerProviderOwner
import app.di11.SessionComponent
import app.di2.SourceProvider
import app.di26.ComponentRegistry
import app.errorlog.TaskRunnable
import app.features4.FeatureFlags
import app.loyaltyprogram.SwitchingProvider
import app.map.action.ProjectionAdapter
import app.map.marker.DestinationMarkerType
import app.map.marker.DrawRouteData
import app.map.marker.DriverMarkerType
import app.map.marker.Marker as Marker2
import app.map.marker.RoutePoints
import app.map.model.MapBounds
import app.map.model.MapCameraState
import app.map.model.MapProvider
import app.map.ui.MapPaddingData
import app.mapper.common.MapperFunction
import app.mappers.PredicateFilter
import app.mappers.ResultMapper
import schedulers.SchedulerProvider
import app.settings4.ErrorReporter
import app.tasks.DispatchRunnable
import app.tracker.handlers.ErrorLogConsumer
import app.ui.Size2
import app.ui.ThemeUtils
import app.ui.binding.ModelViewBinder
import app.ui.map.ErrorLogger
import app.ui.state.StateProvider
import app.viewmodel2.ViewModelFactory
import valterex.ValteRexViewUpdateAnimator
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.feature.di.MapDependencies
import app.ui.DeviceUtils
import com.google.maps.android.ui.IconGenerator
import driver.navigation.NavigationTrigger
import polygons.Demand
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import map.geo.convert.GeoPointListToLatLngListMapper
import map.geo.convert.GeoPointToLatLngMapper
import map.geo.convert.LatLngToGeoPointMapper
import map.geo.convert.VisibleRegionToBoundsMapper
import map.geometry.PolygonSimplifier
import map.geometry.VisibleRegionAnchorFinder
import mapview.ActionListener
import mapview.BaseMapFragment
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import ru.zennomex.driver.R
import source.SourceWrapper
import app.diagnostics2.MultiCaseFunction as CaseFunction

class GoogleMapFragment : BaseMapFragment<MapUserActionObserver, ViewDataBinding>() {

    /**
     * Bundles a demand polygon with a map marker and a position for that marker.
     */
    class PolygonMarker(
        val polygon: Demand,
        val marker: Marker,
        val position: LatLng
    )

    /**
     * Null until the map is delivered and again after onDestroyView; isMapInitialized reads it,
     * and most drawing methods check it before they use googleMap!!.
     */
    var googleMap: GoogleMap? = null
    private val mapType: MapProvider = MapProvider.GOOGLE_MAP
    private val layoutResId: Int = R.layout.fragment_map_google_map
    private val modelClass: Class<MapUserActionObserver> = MapUserActionObserver::class.java

    /**
     * Set in onCreateView from the inflated layout and cleared in onDestroyView; the lifecycle
     * overrides pass their calls on to it only while it is set.
     */
    internal var mapView: MapView? = null

    @JvmField val labelHelper = PolygonSimplifier()
    /**
     * addPolygonIconMarker uses it to work out where a polygon's icon marker goes, given the
     * visible region and layoutPadding.
     */
    @JvmField val positionCalculator = VisibleRegionAnchorFinder()

    private val disposables = nj.a_2()

    private var rootLayout: ViewGroup? = null

    @JvmField val latLngConverter: GeoPointToLatLngMapper =
        GeoPointToLatLngMapper()
    /**
     * Converts lists of points by way of latLngConverter, so each point in a list is converted the
     * same way as a single point.
     */
    private val boundsConverter: GeoPointListToLatLngListMapper =
        GeoPointListToLatLngListMapper(
            latLngConverter
        )
    private val geoPointConverter: LatLngToGeoPointMapper =
        LatLngToGeoPointMapper()
    /**
     * Turns the map projection into the MapBounds that getCamera returns and that
     * addPolygonIconMarker passes as the visible region.
     */
    @JvmField val visibleRegionConverter: VisibleRegionToBoundsMapper =
        VisibleRegionToBoundsMapper(
            geoPointConverter
        )
    /**
     * Keyed by label text, so two labels with the same title share one rendered bitmap. Only
     * addTextMarker writes to it, and nothing in this class removes entries, so it gains one
     * descriptor for each distinct title.
     */
    private val iconCache: MutableMap<String, BitmapDescriptor> = LinkedHashMap()
    val mapReadyEvent: v_2<GoogleMap> = v_2()
    /**
     * Point markers added by setMarkerBitmap, each one tagged with its own Marker2 key;
     * updateMarker moves an entry to its new key and keeps the same map marker.
     */
    private val markers: MutableMap<Marker2, Marker> = LinkedHashMap()
    /**
     * Binders whose views sit in rootLayout above the map; the map does not move them, so
     * updateAnimatedViewPositions places them from the projection.
     */
    private val animatedViews: MutableMap<Marker2, ModelViewBinder<*, *>> =
        LinkedHashMap()

    /**
     * Polygons that take part in the pass run by updateVisibleLabels; hideDetails adds entries,
     * while showDetails and hideAll remove them.
     */
    @JvmField internal val polygonData: MutableMap<Demand, PolygonBounds> = LinkedHashMap()
    @JvmField val polygons: MutableMap<Demand, Polygon> = LinkedHashMap()
    /**
     * Icon markers for polygons, shown only while labelsVisible is true.
     */
    @JvmField val polygonIconMarkers: MutableMap<Demand, Marker> = LinkedHashMap()
    /**
     * Text-label markers for polygons, shown only while markersVisible is true.
     */
    @JvmField val polygonMarkers: MutableMap<Demand, Marker> = LinkedHashMap()
    /**
     * Markers added by the typed addMarker override; onMapReset and hideAll remove them.
     */
    private val animatedMarkers: MutableMap<Marker2, Marker> = LinkedHashMap()

    val paddingSource: v_2<MapPaddingData> = v_2()

    private var markerUpdatesSubscription: nj.b_2? = null
    private var polygonLabelsSubscription: nj.b_2? = null
    private var polygonsSubscription: nj.b_2? = null
    private var positionMarker: Marker? = null
    private var routePolyline: Polyline? = null

    private lateinit var iconGenerator: IconGenerator
    /**
     * Remembers the last visibility applied to polygonMarkers, so the markers are walked only when
     * the zoom crosses the threshold. Markers created later copy this value.
     */
    @JvmField var markersVisible: Boolean = false
    /**
     * The same kind of flag for polygonIconMarkers at the 10.5 zoom threshold.
     */
    private var labelsVisible: Boolean = false
    /**
     * Set by setZoomLevel and passed to the anchor finder for each new icon marker.
     */
    @JvmField var layoutPadding: Int? = null
    /**
     * Last camera movement state given to notifyMapStateChanged, which copies it into each
     * MapCameraState it emits.
     */
    var mapState: MapCameraState.CameraMovement =
        MapCameraState.CameraMovement.Idle

    override lateinit var features: FeatureFlags
    private lateinit var schedulerProvider: SchedulerProvider

    val isMapInitialized: Boolean
        get() = googleMap != null

    /**
     * getZoom takes the smaller of 17 and this value, so the default zoom is 16 on API 22 and 17
     * everywhere else.
     */
    val safeZoomLimit: Float
        get() = if (Build.VERSION.SDK_INT == 22) 16.0f else 18.0f

    val isTabletLayout: Boolean
        get() = ThemeUtils.isNightMode(activity)

    /**
     * When there is no map, hands an Exception to t11.a_2.a.e and returns false. Callers use the
     * result to skip their work.
     */
    private fun checkMapInitialized(): Boolean {
        val initialized = isMapInitialized
        if (!initialized) {
            t11.a_2.a.e(Exception("GoogleMap isn`t initialized"))
        }
        return initialized
    }

    /**
     * Returns 0 without a map, so the 10.5 and 13 zoom thresholds read as "below" and labels and
     * markers get hidden.
     */
    private fun currentZoom(): Float {
        var zoom = 0f
        if (checkMapInitialized()) {
            zoom = googleMap!!.cameraPosition.zoom
        }
        return zoom
    }

    // Mercator projection of a latitude, clamped to [-PI, PI] before halving.
    private fun latToMercatorY(lat: Double): Double {
        // Worked example: at latitude 45 the sine is 0.7071, the ratio is 1.7071 / 0.2929 = 5.828,
        // its log is 1.763, half of that is 0.881, and the final halving gives 0.4407. At latitude
        // 0 the result is 0.
        return Math.max(
            Math.min(
                Math.log(
                    (1 + Math.sin((lat * Math.PI) / 180.0)) / (1 - Math.sin((lat * Math.PI) / 180.0))
                ) / 2.0,
                Math.PI
            ),
            -Math.PI
        ) / 2.0
    }

    /**
     * Moves the view so that its middle, not its top-left corner, lands on the screen point. A
     * 100x40 view at (540, 960) gets x = 490 and y = 940. Before layout, width and height are 0
     * and the corner lands on the point.
     */
    private fun centerViewAt(view: View, point: Point) {
        view.x = point.x - view.width / 2f
        view.y = point.y - view.height / 2f
    }

    protected fun addMarker(
        marker: Marker2,
        bitmap: Bitmap,
        anchorX: Float = 0.5f,
        anchorY: Float = 0.5f
    ): Marker {
        // The anchor is a fraction of the icon's size; the default of 0.5, 0.5 centers the bitmap
        // on the position. latLngConverter must give a non-null LatLng or the !! throws.
        var options = MarkerOptions()
            .position(latLngConverter.invoke(marker.geoPoint)!!)
            .rotation(marker.rotation.toFloat())
            .zIndex(marker.zIndex.toFloat())
            .title(marker.title)
            .anchor(anchorX, anchorY)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))

        // Needs a map; callers check checkMapInitialized first.
        return googleMap!!.addMarker(options)!!
    }

    fun addTextMarker(
        latLng: LatLng,
        title: String,
        rotation: Float = 0.0f,
        zIndex: Float,
        anchorX: Float = 0.5f,
        anchorY: Float = 0.5f
    ): Marker {
        val map = googleMap!!
        var options = MarkerOptions()
            .position(latLng)
            .title(title)
            .rotation(rotation)
            .zIndex(zIndex)
            .anchor(anchorX, anchorY)

        // The bitmap is rendered only the first time a title is seen, using iconGenerator, which
        // onViewCreated must have set before this runs.
        var bitmapDescriptor = iconCache[title]
        if (bitmapDescriptor == null) {
            // The generator's text view gets the title, and the bitmap is exactly as large as the
            // rendered title, on a transparent background.
            val bitmap = iconGenerator.makeIcon(title)
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
            iconCache[title] = bitmapDescriptor
        }
        options = options.icon(bitmapDescriptor)

        return map.addMarker(options)!!
    }

    fun addPolygon(demand: Demand): Polygon {
        val points = boundsConverter.invoke(demand.points)
        // Colors are resolved for the isTabletLayout flag, so updatePolygon gives the same colors
        // when it restyles an existing polygon.
        var fillColor = demand.style.fillColor.resolve(isTabletLayout)
        var strokeColor = demand.style.strokeColor.resolve(isTabletLayout)
        var strokeWidth = demand.style.strokeWidth
        val options = PolygonOptions()
            .addAll(points)
            .strokeWidth(strokeWidth)
            .fillColor(fillColor)
            .strokeColor(strokeColor)

        return googleMap!!.addPolygon(options)
    }

    private fun addPolygonIconMarker(demand: Demand, bitmap: Bitmap): Marker {
        val anchorFinder = positionCalculator
        val regionConverter = visibleRegionConverter
        val region = regionConverter.invoke(googleMap!!.projection)

        // The anchor depends on the current visible region and projection, so an icon placed while
        // zoomed or panned elsewhere keeps that position until it is replaced.
        val point = anchorFinder.computeAnchor(
            demand,
            region,

            ProjectionAdapter(googleMap!!.projection),
            null,
            layoutPadding
        )
        val options = MarkerOptions()
            .position(latLngConverter.invoke(point)!!)
            .anchor(0.5f, 0.5f)
            .zIndex(demand.zIndex.toFloat())
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))

        return googleMap!!.addMarker(options)!!
    }

    /**
     * Every point must be non-null. An empty list makes LatLngBounds.Builder.build() throw
     * IllegalStateException, because bounds need at least one point.
     */
    private fun buildBounds(points: List<LatLng?>): LatLngBounds {
        val builder = LatLngBounds.builder()
        for (point in points) {
            builder.include(point!!)
        }
        return builder.build()
    }

    fun updateVisibleLabels() {
        // Skipped when there is no map, when nothing is registered in polygonData, or below zoom
        // 7.
        if (!checkMapInitialized() || polygonData.isEmpty()) {
            return
        }
        val zoom = googleMap!!.cameraPosition.zoom
        if (zoom < 7.0f) {
            return
        }

        // The bounds are read here on the calling thread, before any scheduler switch, so the
        // chain below filters against a fixed snapshot and does not touch the map.
        val visibleBounds = googleMap!!.projection.visibleRegion.latLngBounds

        markerUpdatesSubscription?.b()
        // Entries of polygonData go through createTimedObservable with 5 ms, are filtered by
        // PredicateFilter against the snapshot bounds, and are reduced to their Demand keys by
        // MapperFunction.entryKey. The keys end at CallbackConsumer(this), and errors go to
        // ErrorReporter.MAP_ERROR. The handle is kept in a field and in disposables so the next
        // call can replace it.
        markerUpdatesSubscription =
            createTimedObservable(
                polygonData.entries,
                5
            )
                .m0(schedulerProvider.newThread())
                .C(
                    PredicateFilter(
                        visibleBounds
                    )
                )
                .R(MapperFunction.entryKey)
                .W(schedulerProvider.trampoline())
                .k0(CallbackConsumer(this), ErrorReporter.MAP_ERROR, qj.a_2.c, qj.a_2.d)

        disposables.c(markerUpdatesSubscription!!)
    }

    private fun updatePolygonLabels() {
        // The comparison is strict: at zoom 10.5 icons are hidden, and at 10.6 they are shown.
        // labelsVisible flips only when the result differs from the last state applied.
        val shouldShowLabels = currentZoom() > 10.5f
        if (shouldShowLabels != labelsVisible) {
            labelsVisible = !labelsVisible
            for (marker in polygonIconMarkers.values) {
                marker.isVisible = labelsVisible
            }
        }
        // labelsVisible can stay true only while currentZoom() reads above 10.5, which needs a
        // map, so googleMap is set when this branch runs.
        if (labelsVisible) {
            val projection = googleMap!!.projection

            polygonLabelsSubscription?.b()
            // The markers are copied into a local map so the background steps work on the set
            // present now, not on later changes to polygonIconMarkers.
            val markers: MutableMap<Demand, Marker> = LinkedHashMap(polygonIconMarkers)
            val polygonPoints: MutableMap<Demand, List<LatLng>> = LinkedHashMap()
            for (polygon in polygons.keys) {
                val mapPolygon = polygons[polygon] ?: continue
                polygonPoints[polygon] = mapPolygon.points
            }
            // The projection is read beforehand on the calling thread and handed to CaseFunction
            // together with the marker snapshot. The chain alternates computation and trampoline
            // schedulers between ResultMapper.MAP_POLYGON_MARKER and CaseFunction, and the results
            // go to MapPositionConsumer(this, 0).
            polygonLabelsSubscription = createTimedObservable(
                markers.entries,
                0
            ).m0(schedulerProvider.computation())
                .W(schedulerProvider.trampoline())
                .R(
                    ResultMapper.MAP_POLYGON_MARKER
                ).W(schedulerProvider.computation())
                .R(CaseFunction(this, markers, projection))
                .W(schedulerProvider.trampoline())
                .k0(
                    MapPositionConsumer(this, 0),
                    ErrorLogConsumer.logCodedError,
                    qj.a_2.c,
                    qj.a_2.d
                )
            disposables.c(polygonLabelsSubscription!!)
        }
    }

    fun updateAnimatedMarkerPosition(marker: Marker2) {
        if (!checkMapInitialized()) {
            return
        }

        val projection = googleMap!!.projection
        // Converts the marker's geo point to a screen pixel with the live projection, which
        // changes with every camera move.
        val mapRawPoint = projection.toScreenLocation(latLngConverter.invoke(marker.geoPoint))
        val animatedView = animatedViews[marker]?.getView()

        if (animatedView == null) {
            t11.a_2.a.a("animated marker map not contain this marker or animator's view is null")
            return
        }

        centerViewAt(animatedView, mapRawPoint)
    }

    private fun updateAnimatedViewPositions() {
        if (!checkMapInitialized()) {
            return
        }

        // Re-centers every overlay view on its marker's current screen point. applyCameraUpdate,
        // updateMarkersOnIdle and dispatchCameraMove call it.
        for ((key, value) in animatedViews) {
            val rawPoint = latLngConverter.invoke(key.geoPoint)
            val mapRawPoint = googleMap!!.projection.toScreenLocation(rawPoint)
            val viewToCenter = value.getView()
            centerViewAt(viewToCenter, mapRawPoint)
        }
    }

    private fun applyCameraUpdate(cameraUpdate: CameraUpdate, isAnimate: Boolean) {
        if (!checkMapInitialized()) {
            return
        }

        // With no padding data available, falls back to a default MapPaddingData. The padding is
        // set before the camera update, so the update is applied to the padded viewport.
        var paddingData = paddingSource.d()
        if (paddingData == null) {
            paddingData = MapPaddingData()
        }
        googleMap!!.setPadding(
            paddingData.leftPadding,
            paddingData.topPadding,
            paddingData.rightPadding,
            paddingData.bottomPadding
        )

        if (isAnimate) {
            googleMap!!.animateCamera(cameraUpdate)
        } else {
            googleMap!!.moveCamera(cameraUpdate)
        }

        // With animateCamera, the zoom read here is still the starting zoom; the move and idle
        // callbacks bring the views up to date once the animation runs.
        updateMarkersVisibility()
        updatePolygonLabels()
        updateAnimatedViewPositions()
    }

    /**
     * A gesture moves the camera as applyCameraUpdate does: text markers and polygon icons follow the
     * zoom thresholds (MarkerCameraListener, each move frame).
     */
    fun updateMarkersOnMove() {
        updateMarkersVisibility()
        updatePolygonLabels()
    }

    /** The animated marker views are laid over the map, so they follow it on each move frame. */
    fun dispatchCameraMove() = updateAnimatedViewPositions()

    /** Once the camera rests (CameraMoveListener), markers and icons get the final zoom's visibility. */
    fun updateMarkersOnIdle() {
        updateMarkersVisibility()
        updatePolygonLabels()
        updateAnimatedViewPositions()
    }

    /** The labels pass over the visible region runs only when the camera rests. */
    fun dispatchCameraIdle() = updateVisibleLabels()

    private fun updateMarkersVisibility() {
        // Strict comparison: text labels are hidden at exactly 13.0 and shown at 13.1.
        val shouldShowMarkers = currentZoom() > 13.0f
        if (shouldShowMarkers != markersVisible) {
            markersVisible = !markersVisible
            for (marker in polygonMarkers.values) {
                marker.isVisible = markersVisible
            }
        }
    }

    private fun updateMarker(
        marker: Marker2,
        markerOnMap: Marker,
        bitmap: Bitmap
    ): Marker {
        // Moves and restyles an existing map marker in place instead of removing it and adding a
        // new one.
        markerOnMap.position = latLngConverter.invoke(marker.geoPoint)!!
        markerOnMap.rotation = marker.rotation.toFloat()
        markerOnMap.zIndex = marker.zIndex.toFloat()

        // If the icon update fails with RuntimeRemoteException, the exception is handed to
        // t11.a_2.a.e and the marker keeps its new position, rotation and zIndex with its old
        // icon.
        try {
            markerOnMap.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        } catch (ex: RuntimeRemoteException) {
            t11.a_2.a.e(ex)
        }

        return markerOnMap
    }

    fun notifyMapStateChanged(mapState: MapCameraState.CameraMovement) {
        this.mapState = mapState
        // Without a map, the target reported is (0, 0) and the zoom is 0. getCamera below still
        // reads googleMap!!.projection.
        var mapGeoPoint = GeoPoint2(0.0, 0.0)
        if (checkMapInitialized()) {
            mapGeoPoint =
                geoPointConverter.invoke(googleMap!!.cameraPosition.target) ?: mapGeoPoint
        }
        val zoomLevel = currentZoom()
        val mapCameraState =
            MapCameraState(mapGeoPoint, zoomLevel, camera = this.mapState, viewPort = getCamera())
        cameraListener?.onCameraChanged(mapCameraState)
    }

    private fun updatePolygon(
        demand: Demand,
        polygon: Polygon
    ) {
        // Restyles an existing Polygon in place with the new demand's points, zIndex, colors and
        // stroke width. It does not re-key any map.
        polygon.points = boundsConverter.invoke(demand.points)
        polygon.zIndex = demand.zIndex
        val isTabletLayout = isTabletLayout
        polygon.fillColor = demand.style.fillColor
            .resolve(isTabletLayout)
        polygon.strokeColor = demand.style.strokeColor
            .resolve(isTabletLayout)
        polygon.strokeWidth = demand.style.strokeWidth
    }

    private fun <V> createTimedObservable(iterable: Iterable<V>, delayMillis: Long): lj.o_2<V> {
        // Built from the items and a source made with delayMillis in milliseconds, joined by
        // BlockingDataReducer.keepOldStatistic. updateVisibleLabels passes 5 and
        // updatePolygonLabels passes 0.
        return lj.o_2.w0(
            xj.d0_2(
                iterable
            ),
            lj.o_2.O(delayMillis, TimeUnit.MILLISECONDS),
            BlockingDataReducer.keepOldStatistic) as lj.o_2<V>
    }

    override fun getMapType(): MapProvider {
        return mapType
    }

    override val layoutId: Int
        get() = layoutResId

    override val viewModelClass: Class<MapUserActionObserver>
        get() = modelClass

    override fun getZoom(): Float {
        return if (17.0f > safeZoomLimit) safeZoomLimit else 17.0f
    }

    override fun getCamera(): MapBounds {
        return visibleRegionConverter.invoke(googleMap!!.projection)
    }

    override fun getScreenCenter(): Point {
        // Returns (0, 0) before the view exists. Otherwise the result is in screen coordinates: a
        // 1080x1920 view whose corner is at (0, 210) gives (540, 1170).
        if (mapView == null) {
            return Point(0, 0)
        }
        val location = IntArray(2)
        mapView!!.getLocationOnScreen(location)
        val centerX = location[0] + mapView!!.width / 2
        val centerY = location[1] + mapView!!.height / 2

        return Point(centerX, centerY)
    }

    override fun initView() {
    }

    override fun showDetails(polygon: Demand) {
        // Removes the drawn polygon and its polygonData entry; the label and icon markers are left
        // alone. showAnchor and showFocus remove one of those markers first.
        polygons.remove(polygon)?.remove()

        polygonData.remove(polygon)
    }

    fun showRoute(paddingData: MapPaddingData) {
        paddingSource.k(paddingData)
    }

    override fun setCameraPosition(state: MapCameraState) {
        // Always animated and centered on the state's point, with the map padding applied in
        // applyCameraUpdate.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            latLngConverter.invoke(state.mapGeoPoint)!!,
            state.zoom
        )
        applyCameraUpdate(cameraUpdate, isAnimate = true)
    }

    override fun showPath(oldPolygon: Demand, newPolygon: Demand) {
        if (!checkMapInitialized()) {
            return
        }

        // The existing Polygon is restyled with the new demand, but polygons keeps the old key;
        // only polygonMarkers is re-keyed here.
        polygons[oldPolygon]?.let { polygon ->
            updatePolygon(newPolygon, polygon)
        }

        polygonMarkers.remove(oldPolygon)?.remove()
        polygonMarkers[newPolygon]?.remove()

        // The label sits at the average of the polygon's distinct points.
        val distinctPoints = HashSet(newPolygon.points)
        var latitudeSum = 0.0
        var longitudeSum = 0.0
        for (point in distinctPoints) {
            latitudeSum += point.latitude
            longitudeSum += point.longitude
        }
        val pointCount = distinctPoints.size.toDouble()
        val labelPosition = latLngConverter.invoke(
            GeoPoint2(latitudeSum / pointCount, longitudeSum / pointCount)
        )!!

        // New labels take the current markersVisible, because updateMarkersVisibility only walks
        // the markers when the zoom crosses 13.
        polygonMarkers[newPolygon] =
            addTextMarker(
                labelPosition,
                newPolygon.info.title,
                zIndex = newPolygon.zIndex
            ).apply { isVisible = markersVisible }
    }

    override fun setMarkerIcon(position: Marker2, bitmap: Bitmap) {
        if (!checkMapInitialized()) {
            return
        }

        // A single position marker is reused: later calls move and restyle it. Its tag is set only
        // when it is created.
        positionMarker =
            positionMarker?.let { updateMarker(position, it, bitmap) }
                ?: addMarker(position, bitmap).apply { tag = position }
    }

    override fun removeMarker(marker: Marker2) {
        markers.remove(marker)?.remove()
    }

    override fun clearMarkers() {
        positionMarker?.remove()
        positionMarker = null
    }

    override fun setPlaceIcon(point: Demand, bitmap: Bitmap) {
        if (!checkMapInitialized()) {
            return
        }

        // The polygon and its icon marker are added together. The icon marker's tag keeps the
        // bitmap size next to the marker.
        polygons[point] = addPolygon(point)

        polygonIconMarkers[point] =
            addPolygonIconMarker(point, bitmap).apply {
                isVisible = labelsVisible
                tag = Size2(bitmap.width, bitmap.height)
            }
    }

    override fun showItems(points: List<GeoPoint2>, padding: Int, size: Size2) {
        // This newLatLngBounds overload takes an explicit width and height, so it does not depend
        // on the map view being laid out. The camera moves without animation.
        val builder = CameraUpdateFactory.newLatLngBounds(
            buildBounds(boundsConverter.invoke(points.map { GeoPoint2(it.latitude, it.longitude) })!!),
            size.width,
            size.height,
            padding
        )

        applyCameraUpdate(builder, isAnimate = false)
    }

    override fun showSegment(oldPolygon: Demand, newPolygon: Demand, bitmap: Bitmap) {
        if (!checkMapInitialized()) {
            return
        }

        polygons[oldPolygon]?.let { polygon ->
            updatePolygon(newPolygon, polygon)
        }

        // The icon marker is replaced at the anchor computed now for newPolygon. The restyled
        // Polygon stays under the old key in polygons.
        polygonIconMarkers.remove(oldPolygon)?.remove()
        polygonIconMarkers[newPolygon] =
            addPolygonIconMarker(newPolygon, bitmap).apply {
                isVisible = labelsVisible
                tag = Size2(bitmap.width, bitmap.height)
            }
    }

    override fun showPoints(mapGeoPoints: List<app.geo.GeoPoint2>) {
        val builder = buildBounds(boundsConverter.invoke(mapGeoPoints.map { GeoPoint2(it.latitude, it.longitude) })!!)
        // The view size in pixels is the space that the bounds have to fit into.
        val width: Double = (if (mapView == null) 0 else mapView!!.width).toDouble()
        val height: Double = (if (mapView == null) 0 else mapView!!.height).toDouble()
        val zNorth: LatLng = builder.northeast
        val zSouth: LatLng = builder.southwest
        val northY = latToMercatorY(zNorth.latitude)
        val southY = latToMercatorY(zSouth.latitude)
        val longDiff = zNorth.longitude - zSouth.longitude
        val latFraction = (northY - southY) / Math.PI
        // A negative longitude span means the bounds cross the antimeridian, so 360 is added: a
        // span of -350 degrees becomes 10, that is 10/360 of the world.
        val lngFraction = (if (longDiff < 0.0) 360.0 + longDiff else longDiff) / 360.0
        // Largest zoom (256 px tiles, capped at 18) that fits the bounds, then three levels out.
        var zoom =
            Math.min(
                Math.min(
                    Math.log(width / 256.0 / lngFraction) / Math.log(2.0),
                    Math.log(height / 256.0 / latFraction) / Math.log(2.0)
                ), 18.0
            )

        zoom -= 3

        val center = builder.center

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(center, zoom.toFloat())
        applyCameraUpdate(cameraUpdate, isAnimate = true)
    }

    override fun moveCamera(state: MapCameraState) {
        setCameraPosition(state)
    }

    override fun showRoutePoints(polygons: List<Demand>) {
        // The previous chain's handle gets b() even when the list is empty, and an empty list
        // starts no new chain.
        polygonsSubscription?.b()

        if (polygons.isEmpty()) {
            return
        }

        // Each polygon passes MapPositionConsumer(this, 1) on the newThread scheduler and then
        // TaskRunnable(this) after the switch to trampoline. ErrorLogger.EXCEPTION_LOGGER_0 takes
        // the errors, and the handle goes into disposables.
        polygonsSubscription = xj.d0_2(polygons)
            .m0(schedulerProvider.newThread())
            .z(MapPositionConsumer(this, 1), qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .W(schedulerProvider.trampoline())
            .z(
                qj.a_2.d, qj.a_2.d, TaskRunnable(this),
                qj.a_2.c
            )
            .z(
                qj.a_2.d,
                ErrorLogger.EXCEPTION_LOGGER_0,
                qj.a_2.c,
                qj.a_2.c
            )
            .j0().also {
                disposables.c(it)
            }
    }

    override fun setAllGesturesEnabled(enabled: Boolean) {
        if (isMapInitialized) {
            googleMap!!.uiSettings.setAllGesturesEnabled(enabled)
        } else {
            t11.a_2.a.e(IllegalStateException("Map is not initialised"))
        }
    }

    override fun showRoute(listener: ActionListener) {
        if (isMapInitialized) {
            // Map clicks reach the listener through MapEventsListener. Without a map the listener
            // is not installed.
            googleMap!!.setOnMapClickListener(MapEventsListener(listener))
        }
    }

    override fun showAnchor(polygon: Demand) {
        polygonMarkers.remove(polygon)?.remove()

        showDetails(polygon)
    }

    override fun setTransition(binder: ModelViewBinder<*, *>) {
        // Throws ClassCastException unless the binder is a ValteRexViewUpdateAnimator. The
        // marker is registered in animatedViews even when rootLayout is null.
        val clientAnimator = binder as ValteRexViewUpdateAnimator
        val oldMarkerId = clientAnimator.getMarkerState()

        if (oldMarkerId != null) {
            animatedViews[oldMarkerId] = binder
            val root = rootLayout
            if (root != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. The
                // position update is posted to the root rather than run inline.
                root.addView(clientAnimator.getView(), -2, -2)
                root.post(DispatchRunnable(this, oldMarkerId))
            }

            if (root == null) {
                t11.a_2.a.a("root layout not initialized")
            }
        } else {
            t11.a_2.a.e(Exception("can't show animated marker position. Current marker is null"))
        }
    }

    override fun attachView(view: View) {
        // A second attach while a map exists releases the view and returns without requesting
        // another map.
        if (isMapInitialized) {
            t11.a_2.a.a("map already initialized")
            releaseView()
            return
        }

        // The map arrives later through MapReadyListener(this). If mapView is null, nothing is
        // requested.
        mapView?.getMapAsync(MapReadyListener(this))
    }

    override fun showConnection(oldPolygon: Demand, newPolygon: Demand) {
        // Both the Polygon and its polygonData entry move to the new key, so later calls that pass
        // newPolygon find them.
        polygons.remove(oldPolygon)?.let {
            updatePolygon(newPolygon, it)
            polygons[newPolygon] = it
        }

        polygonData.remove(oldPolygon)?.let { bounds ->
            polygonData[newPolygon] = bounds
        }
    }

    override fun hideDetails(polygon: Demand) {
        // Registers the polygon for the visible-label pass and runs that pass right away.
        polygonData[polygon] = PolygonBounds(polygon)

        updateVisibleLabels()
    }

    override fun showFocus(polygon: Demand) {
        polygonIconMarkers.remove(polygon)?.remove()

        showDetails(polygon)
    }

    override fun setMarkerBitmap(marker: Marker2, markerBitmap: Bitmap) {
        // Duplicates are rejected before the map check, so an already shown marker is never added
        // twice.
        if (markers.containsKey(marker)) {
            t11.a_2.a.a("map already shown marker $marker ")
            return
        }

        if (!checkMapInitialized()) {
            return
        }

        markers[marker] = addMarker(marker, markerBitmap).apply { tag = marker }
    }

    override fun addMarker(marker: Marker2, bitmap: Bitmap, type: DestinationMarkerType) {
        // Anchor y of 1.0 puts the bitmap's bottom edge on the point for destination markers;
        // other types are centered.
        val anchorY = if (type == DestinationMarkerType.DESTINATION_GEO_POINT) 1.0f else 0.5f
        if (!checkMapInitialized()) {
            return
        }

        animatedMarkers[marker] = addMarker(marker, bitmap, anchorY = anchorY)
    }

    override fun selectMarker(marker: Marker2) {
        val binder = animatedViews.remove(marker)
        if (binder != null) {
            // The overlay view is detached and the binder is dropped, so camera moves no longer
            // position it.
            rootLayout?.removeView(binder.getView())
        } else {
            t11.a_2.a.a("map not contain this marker")
        }
    }

    override fun updateMarker(oldMarker: Marker2, newMarker: Marker2, bitmap: Bitmap) {
        val markerOnMap = markers[oldMarker]
        // With no marker on the map under oldMarker, this acts like setMarkerBitmap for newMarker;
        // otherwise the map marker is moved to the newMarker key and updated.
        if (markerOnMap == null) {
            setMarkerBitmap(newMarker, bitmap)
        } else {
            markers.remove(oldMarker)
            markers[newMarker] = updateMarker(newMarker, markerOnMap, bitmap)
        }
    }

    override fun setActionListener2(drawRoute: DrawRouteData) {
        if (!checkMapInitialized()) {
            return
        }

        // An earlier route is removed first, so at most one route polyline is held.
        clearRoute()

        val cmPolyline = drawRoute.routePolyline
        // The night color is used when isTabletLayout is true and the day color otherwise. The
        // width in dp is converted to pixels with DeviceUtils.
        val color = if (isTabletLayout) cmPolyline.appearance.nightColor else cmPolyline.appearance.dayColor
        val roundCap = RoundCap()
        routePolyline = googleMap!!.addPolyline(
                PolylineOptions()
                    .addAll(boundsConverter.invoke(cmPolyline.coordinates))
                    .color(color)
                    .width(DeviceUtils.dpToPx(cmPolyline.widthDp).toFloat())
                    .endCap(roundCap)
                    .startCap(roundCap)
            )

        // Optionally frames the whole route with showPoints.
        if (drawRoute.zoom) {
            showPoints(drawRoute.routePolyline.coordinates.map { app.geo.GeoPoint2(it.latitude, it.longitude) })
        }
    }

    override fun hideAll() {
        if (!isMapInitialized) {
            return
        }

        routePolyline?.remove()
        routePolyline = null

        // Each kind of tracked object is removed from the map and its map cleared.
        // googleMap.clear() at the end removes anything left on the map. iconCache is kept.
        for ((_, value) in markers) {
            value.remove()
        }
        markers.clear()
        for ((_, value) in animatedViews) {
            rootLayout?.removeView(value.getView())
        }
        animatedViews.clear()

        polygonData.clear()

        for ((_, value) in polygons) {
            value.remove()
        }
        polygons.clear()

        for ((_, value) in polygonIconMarkers) {
            value.remove()
        }
        polygonIconMarkers.clear()

        for ((_, value) in polygonMarkers) {
            value.remove()
        }
        polygonMarkers.clear()

        for ((_, value) in animatedMarkers) {
            value.remove()
        }
        animatedMarkers.clear()

        clearMarkers()

        googleMap!!.clear()
    }

    override fun onMapReset() {
        // Only the typed markers are removed; point markers, polygons and overlay views stay.
        for (value in animatedMarkers.values) {
            value.remove()
        }
        animatedMarkers.clear()
    }

    override fun setZoomLevel(zoomLevel: Int?) {
        // The value becomes the padding passed to the anchor finder, and the label pass runs at
        // once. Existing icon markers are not re-anchored here.
        layoutPadding = zoomLevel
        updatePolygonLabels()
    }

    override fun clearRoute() {
        if (routePolyline == null) {
            t11.a_2.a.a("there are not route polyline")
        } else {
            routePolyline!!.remove()
        }
        // Nulled in both branches, so routePolyline never holds a removed polyline.
        routePolyline = null
    }

    override fun setOverlay(currState: NavigationTrigger) {
    }

    override fun showRouteOverlay(padding: MapPaddingData) {
        showRoute(padding)
    }

    override fun setActionListener(listener: DrawRouteData) = setActionListener2(listener)

    override fun onCreate(savedInstanceState: Bundle?) {
        // All dependencies come from the application's ComponentRegistry and are assigned before
        // super.onCreate runs. The view-model factory is built around a map holding one entry, for
        // MapUserActionObserver.
        val applicationContext = requireActivity().applicationContext
        val sourceProvider = ComponentRegistry.applicationDependency(applicationContext) as SourceProvider
        ComponentRegistry.applicationDependency(applicationContext) as MapDependencies
        val sessionComponent = ComponentRegistry.applicationDependency(applicationContext) as SessionComponent
        val stateProvider = ComponentRegistry.applicationDependency(applicationContext) as StateProvider
        val schedulerProviderOwner =
            ComponentRegistry.applicationDependency(applicationContext) as SchedulerProviderOwner
        val switchingProvider = SwitchingProvider(SourceWrapper(sourceProvider), 28)
        val providersBuilder = fj.f_2.a<Class<*>, Any>(1)
        providersBuilder.a[MapUserActionObserver::class.java] = switchingProvider
        val factoryProvider: Provider<*> = ViewModelFactory(providersBuilder.a() as Provider<Map<Class<out androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>>)
        viewModelFactory =
            (if (factoryProvider !is fj.c_2<*>) fj.c_2(factoryProvider) else factoryProvider).get() as j0_2
        fromRouter = sessionComponent.getNavigator()
        features = stateProvider.getPresenterState()
        schedulerProvider = schedulerProviderOwner.schedulerProvider()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also { view ->
            mapView = view?.findViewById(R.id.googleMapView)
            rootLayout = view?.findViewById(R.id.rootFrameLayout)
            // MapView needs the fragment's lifecycle forwarded to it, starting with onCreate and
            // the saved state.
            mapView?.onCreate(savedInstanceState)
        }
    }

    override fun onDestroyView() {
        // Clearing googleMap makes isMapInitialized false, so later calls return early until a new
        // map arrives. disposables is handled here too.
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        rootLayout = null
        disposables.f()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        mapView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        // Pause and stop reach mapView before super, while start and resume reach it after super.
        mapView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val generator = IconGenerator(context)
        // ColorDrawable(0) is a fully transparent background, so label bitmaps contain only the
        // styled text.
        generator.setBackground(ColorDrawable(0))
        generator.setTextAppearance(
            context,
            R.style.TextAppearance_ZennomexDriver_GoogleMap_IconGenerator
        )
        iconGenerator = generator
        val res = resources
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, res.getDimension(R.dimen.map_zoom_padding), res.displayMetrics)
    }

    override fun setMapListener(routePoints: RoutePoints) {
    }

    override fun setMapSettings(driver: DriverMarkerType) {
    }

    override fun <T> setMarkerData(oldMarker: Marker2, newMarkerData: T) {
        // Only binders registered through setTransition are found. The cast is unchecked, so a
        // binder of another type fails only when bind runs.
        val animatedView: ModelViewBinder<View, Any>? =
            animatedViews[oldMarker] as? ModelViewBinder<View, Any>

        (animatedView)?.apply {
            // When binding reports a new marker, the binder is re-keyed to it and its view is
            // re-centered on the new point.
            bind(newMarkerData as Any) { newMarker ->
                animatedViews.remove(oldMarker)?.let { view ->
                    animatedViews[newMarker] = view
                }

                updateAnimatedMarkerPosition(newMarker)
            }
        }
            ?: t11.a_2.a.a("can't find old marker on map or cast")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
