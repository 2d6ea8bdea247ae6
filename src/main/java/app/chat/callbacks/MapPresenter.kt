/*
 * Drives a map screen's state: calls through the MapStateView interface and user actions turn into
 * posts on LiveData streams that the view observes. Location access always starts with a
 * permission request; a plain denial is retried with a rationale, and the same work is then rerun
 * through a small callable object. The camera is kept in cameraState, which setZoom sets and the
 * zoom buttons read, while cameraStateLiveData also follows the device location when follow mode
 * is on. Background jobs are tracked by integer keys so a newer job for a key disposes the older
 * one, and marker moves are chained through finishMarkerAnimation and markerQueue.
 */
package app.chat.callbacks

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import analytics4.Tracker
import app.insets.ScreenObserver
import app.map.marker.DestinationMarker
import app.map.marker.DrawRouteData
import app.map.marker.DriverMarkerType
import app.map.marker.GasStationMarker
import app.map.marker.Marker as Marker2
import app.map.marker.MoveMarkerData
import app.map.marker.RiderMarker
import app.map.marker.RoutePoints
import app.map.marker.WashStationMarker
import app.map.entity.MapPlacemark
import app.map.entity.MapPolygonItem
import app.map.model.MapCameraState
import app.map.ui.MapPaddingData
import app.map.update.UpdateGasStationsMarkerListData as GasStationsMarkerListUpdate
import app.map.update.UpdateMarkerListData as MarkerListUpdate
import app.map.update.UpdatePolygonListData as PolygonListUpdate
import app.map.update.UpdateWashStationsMarkerListData as WashStationsMarkerListUpdate
import app.features4.FeatureFlags
import app.geometry.PolygonList
import app.retry.createBackoffRetryWithCalculator
import app.station.Station
import app.station.WashStation
import base.viewmodel.BaseViewModel
import driver.contracts.RequestFactory
import driver.navigation.NavigationTrigger
import polygons.Demand
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import io.reactivex.disposables.Disposable
import app.livedata.SingleEventLiveData
import map.geometry.CameraIdleSource
import map.geometry.MapRouteController
import mapview.MapStateView
import schedulers.SchedulerProvider
import location.api.LocationObservableProvider
import location.api.SingleLocationProvider
import estimation.DistanceProvider
import estimation.MarkerListProvider
import estimation.OptionsProvider
import estimation.RouteProvider
import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedException
import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedInRationaleDialogException
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Implements MapStateView, so map commands arrive here and leave as posts on the stream fields
 * below; values produced on background threads are handed over with postValue.
 */
class MapPresenter @Inject constructor(
        analytics: Tracker,
        val baseSchedulerProvider: SchedulerProvider,
        private val features: FeatureFlags,
        private val getLastLocationUseCase: SingleLocationProvider,
        private val subscribeLocationUseCase: LocationObservableProvider,
        private val getUpdatedPolygonListDataUseCase: OptionsProvider,
        private val getUpdatedMarkerListDataUseCase: MarkerListProvider,
        private val getDistanceBetweenGeoPointsUseCase: DistanceProvider,
        val getInterpolatedMarkerUseCase: RouteProvider,
        private val locationPermissionInteractor: RequestFactory,
        private val mapLogoPaddingInteractor: MapRouteController,
        private val observeActionOnMapByUserUseCase: CameraIdleSource,
        private val resourceProvider: LocationPermissionStrings
) : BaseViewModel(),
        MapStateView {

    val routeState = MutableLiveData<MapPaddingData>()
    @JvmField val locationEnabledLiveData = MutableLiveData(true)
    val statusLiveData = MutableLiveData<DriverMarkerType>()
    val cameraStateStream = SingleEventLiveData<MapCameraState>()
    val routePointsStream = SingleEventLiveData<List<app.geo.GeoPoint2>>()
    val locationInfoStream = SingleEventLiveData<MapPaddingData>()
    val polylineStream = SingleEventLiveData<MarkerListUpdate>()
    val secondaryPolylineStream = SingleEventLiveData<MarkerListUpdate>()
    val polygonsStream = SingleEventLiveData<GasStationsMarkerListUpdate>()
    val markersStream = SingleEventLiveData<WashStationsMarkerListUpdate>()
    val riderMarkerStream = SingleEventLiveData<Pair<RiderMarker?, RiderMarker?>>()
    val polygonStateLiveData = MutableLiveData<PolygonListUpdate>()
    val polygonWithMarkerLiveData = MutableLiveData<PolygonListUpdate>()
    val polygonWithLabelLiveData = MutableLiveData<PolygonListUpdate>()
    val markerPopupStream = SingleEventLiveData<DrawRouteData?>()
    val markerActionStream = SingleEventLiveData<RoutePoints?>()
    val sourceStream = SingleEventLiveData<NavigationTrigger>()
    val markersListStream = SingleEventLiveData<List<DestinationMarker>>()
    val zonesStream = SingleEventLiveData<List<MapPolygonItem>>()
    val stationMarkersStream = SingleEventLiveData<List<MapPlacemark>>()
    val gasStationStream = SingleEventLiveData<Station>()
    val washStationStream = SingleEventLiveData<WashStation>()
    /**
     * Starts as false, and updateCameraOnLocation stops on false, so the camera does not follow
     * the location until setFollowMode(true) posts; camera-idle events post false again.
     */
    private val followModeStream = SingleEventLiveData(false)

    /**
     * Start point of the next move; moveMarker and finishMarkerAnimation read it, and in this
     * class only rememberMarker assigns it.
     */
    var currentMarker: Marker2? = null
    @JvmField var riderMarkerState: RiderMarker? = null
    /**
     * Written by the location subscription; both the ScreenObserver and the camera mediator react
     * to each new value.
     */
    private val lastLocationStream = SingleEventLiveData<Location>()

    /**
     * The mediator re-evaluates when either follow mode or location changes, reading the latest
     * value of both. It must stay declared after followModeStream and lastLocationStream, because
     * property initializers run in order and an earlier position would pass addSource sources that
     * are not set yet. Inside with, this is the mediator, while updateCameraOnLocation takes the
     * presenter as its implicit receiver.
     */
    val cameraStateLiveData: MutableLiveData<MapCameraState> = with(MediatorLiveData<MapCameraState>()) {
        this.addSource(followModeStream) { updateCameraOnLocation(this) }
        this.addSource(lastLocationStream) { updateCameraOnLocation(this) }
        this
    }
    /**
     * One disposable per integer key; putAnimationJob disposes the one it replaces. Keys in use: 0
     * to 2 for the three polygon types, 5 for the marker distance job and 6 for the interpolated
     * marker job.
     */
    private val animationJobs = mutableMapOf<Int, Disposable>()
    /**
     * Pending markers; after a complete move finishMarkerAnimation polls it and starts the next
     * move, or clears animationRunning when it is empty.
     */
    @JvmField val markerQueue = LinkedList<Marker2>()
    @JvmField val animationRunning = AtomicBoolean(false)
    /**
     * Latest polygon diff job per polygon type index 0 to 2, disposed before a new diff for that
     * type starts.
     */
    private val polygonJobs = mutableMapOf<Int, Disposable>()
    /**
     * Current location feed, replaced on each subscribeLocationChanges call.
     */
    var locationDisposable: Disposable? = null
    /**
     * Baselines that reset reposts; showLabels and showPins append new markers to polygonMarkers
     * and labelMarkers.
     */
    @JvmField var polylineMarkers = listOf<Marker2>()
    @JvmField var secondaryPolylineMarkers = listOf<Marker2>()
    @JvmField var polygonMarkers = emptyList<GasStationMarker>()
    @JvmField var labelMarkers = emptyList<WashStationMarker>()
    @JvmField var polygonPoints = emptyList<Demand>()
    @JvmField var polygonWithMarkerPoints = emptyList<Demand>()
    @JvmField var polygonWithLabelPoints = emptyList<Demand>()
    /**
     * Last camera set by setZoom; read by buildCameraState, zoomIn, zoomOut and, for its zoom
     * only, updateCameraOnLocation.
     */
    @JvmField var cameraState: MapCameraState? = null

    val zoomLiveData = MutableLiveData<Int?>()
    val markerAnimationLiveData = MutableLiveData<MoveMarkerData?>()

    val markerStream = SingleEventLiveData<MoveMarkerData>()

    /**
     * observeForever keeps this observer attached without any lifecycle owner; it is registered
     * once, from init.
     */
    private fun locationStreamObserve() = lastLocationStream.observeForever(ScreenObserver(this))

    /**
     * Both streams below log each error and then resubscribe with backoff through retryWhen;
     * addDisposable ties them to this presenter.
     */
    init {
        locationStreamObserve()

        // Padding values arrive on a new thread, so they reach routeState through postValue.
        addDisposable(
                mapLogoPaddingInteractor
                        .observe()
                        .subscribeOn(baseSchedulerProvider.newThread())
                        .doOnNext { paddingData -> routeState.postValue(paddingData) }
                        .doOnError { error -> error.printStackTrace() }
                        .retryWhen(createBackoffRetryWithCalculator())
                        .subscribe()
        )

        // Each camera-idle event from this source turns follow mode off, so the camera stops
        // chasing the location.
        addDisposable(
                observeActionOnMapByUserUseCase
                        .observeCameraIdle()
                        .subscribeOn(baseSchedulerProvider.newThread())
                        .observeOn(baseSchedulerProvider.trampoline())
                        .doOnNext { setFollowMode(false) }
                        .doOnError { error -> error.printStackTrace() }
                        .retryWhen(createBackoffRetryWithCalculator())
                        .subscribe()
        )
    }

    /**
     * Each incoming marker is copied at zIndex 2. A non-empty batch posts labelMarkers plus the
     * copies along with the copies alone; an empty batch posts labelMarkers only. Example:
     * labelMarkers [L] and markers [M] post ([L, M2], [M2]), where M2 is M at zIndex 2.
     */
    override fun showPins(markers: List<WashStationMarker>) {
        val newMarkers = markers.map { marker ->
            WashStationMarker(
                    marker.marker.copy(zIndex = 2),
                    marker.isAvailable,
                    marker.minZoom
            )
        }
        if (markers.isEmpty()) {
            markersStream.postValue(WashStationsMarkerListUpdate(labelMarkers))
        } else {
            markersStream.postValue(WashStationsMarkerListUpdate(labelMarkers + newMarkers, newMarkers))
        }
    }

    override fun setCompassVisible(visible: Boolean) {
        locationEnabledLiveData.postValue(visible)
    }

    /**
     * Posts the current rider marker paired with null as the new one, the same pair reset sends.
     */
    override fun resetView() {
        riderMarkerStream.postValue(riderMarkerState to null)
    }

    /**
     * Reposting the current animation value, even when null, makes its observers run again after
     * the status change.
     */
    override fun setMapStyle(driverMarkerType: DriverMarkerType) {
        statusLiveData.postValue(driverMarkerType)
        markerAnimationLiveData.postValue(markerAnimationLiveData.value)
    }

    override fun setZoom(zoom: Float) {
        // The first request shows no rationale (false). On plain denial, handlePermissionError
        // asks again with a rationale and then reruns setZoom with the same zoom. The last
        // location is read off the main thread, where a request answered by the system's dialog
        // completes and the fused client refuses to wait.
        val permission = resourceProvider.rationaleForMyLocation
        // On success the camera is stored in cameraState for the zoom buttons and then posted. Any
        // error, from the permission request or the location lookup, goes to
        // handlePermissionError, whose retry action reruns setZoom with this zoom.
        addDisposable(
                locationPermissionInteractor
                        .request(permission, false)
                        .andThen(getLastLocationUseCase.getLastLocation().subscribeOn(baseSchedulerProvider.newThread()))
                        .map { location -> buildCameraState(GeoPoint2(location.latitude, location.longitude), zoom) }
                        .subscribeOn(baseSchedulerProvider.newThread())
                        .observeOn(baseSchedulerProvider.trampoline())
                        .subscribe(
                                { cameraState ->
                                    this@MapPresenter.cameraState = cameraState
                                    cameraStateLiveData.postValue(cameraState)
                                },
                                { throwable ->
                                    handlePermissionError(throwable, LoadMapDataAction(this, zoom), permission)
                                }
                        )
        )
    }

    /**
     * Works like showPins: copies at zIndex 2 keep isGas and isWasherFluid; a non-empty batch
     * posts polygonMarkers plus the copies along with the copies alone, an empty batch posts
     * polygonMarkers only.
     */
    override fun showLabels(markers: List<GasStationMarker>) {
        val newMarkers = markers.map { marker ->
            GasStationMarker(
                    marker.marker.copy(zIndex = 2),
                    marker.isAvailable,
                    marker.minZoom,
                    marker.isGas,
                    marker.isWasherFluid
            )
        }
        if (markers.isEmpty()) {
            polygonsStream.postValue(GasStationsMarkerListUpdate(polygonMarkers))
        } else {
            polygonsStream.postValue(GasStationsMarkerListUpdate(polygonMarkers + newMarkers, newMarkers))
        }
    }

    /**
     * Replaces the whole destination list; each marker is copied at zIndex 5, the layer rider
     * markers also use.
     */
    override fun showSegments(markersList: List<DestinationMarker>) {
        markersListStream.postValue(
                markersList.map { marker ->
                    DestinationMarker(
                            marker.marker.copy(zIndex = 5),
                            marker.destinationMarkerType,
                            marker.orderStatusLocationType
                    )
                }
        )
    }

    override fun setMapListener(routePoints: RoutePoints) {
        markerActionStream.postValue(routePoints)
    }

    override fun setActionListener(drawRouteData: DrawRouteData) {
        markerPopupStream.postValue(drawRouteData)
    }

    /**
     * Single slot that setMapClickHandler and setMarkerClickHandler both write, so the later call
     * replaces the earlier handler.
     */
    var markerClickListener: ((Marker2) -> Unit)? = null

    override fun setMapClickHandler(listener: (Marker2) -> Unit) {
        markerClickListener = listener
    }

    /**
     * Returns each layer to its stored baseline: marker and polygon streams get updates built from
     * the kept lists, the rider marker goes to null, destinations to an empty list, and popup and
     * action to null.
     */
    override fun reset() {
        polylineStream.postValue(MarkerListUpdate(polylineMarkers))
        secondaryPolylineStream.postValue(MarkerListUpdate(secondaryPolylineMarkers))
        polygonsStream.postValue(GasStationsMarkerListUpdate(polygonMarkers))
        markersStream.postValue(WashStationsMarkerListUpdate(labelMarkers))
        riderMarkerStream.postValue(riderMarkerState to null)
        markersListStream.postValue(emptyList())
        polygonStateLiveData.postValue(PolygonListUpdate(polygonPoints))
        polygonWithMarkerLiveData.postValue(PolygonListUpdate(polygonWithMarkerPoints))
        polygonWithLabelLiveData.postValue(PolygonListUpdate(polygonWithLabelPoints))
        markerPopupStream.postValue(null)
        markerActionStream.postValue(null)
    }

    /**
     * Applies a diff in fixed order: adds, then replacements, then removals. A replacement targets
     * the first element equal to the old point; indexOf gives -1 for a miss, which the range check
     * skips. removeAll drops every element equal to any removed point. Example: source [A, B],
     * adding [C], updating (B to B2), removing [A] gives [B2, C]. Because adds come first, a
     * replacement can target a point added in the same update.
     */
    fun applyPolygonDiff(source: List<Demand>, update: PolygonListUpdate): List<Demand> {
        val result = source.toMutableList()
        result.addAll(update.addingList)
        update.updatingList.forEach { pair ->
            val oldPoint = pair.first
            val newPoint = pair.second
            val pointIndex = result.indexOf(oldPoint)
            if (pointIndex in (0 until result.size)) result[pointIndex] = newPoint
        }
        result.removeAll(update.removingList)
        return result
    }

    override fun setZoomLevel(zoomLevel: Int?) {
        zoomLiveData.postValue(zoomLevel)
    }

    /**
     * Keeps every other field of the stored camera and replaces only point and zoom; with no
     * stored camera it builds one from these two values.
     */
    fun buildCameraState(point: GeoPoint2, zoom: Float): MapCameraState {
        return cameraState?.copy(mapGeoPoint = point, zoom = zoom) ?: MapCameraState(
                mapGeoPoint = point,
                zoom = zoom
        )
    }

    /**
     * Without a current marker there is nothing to move from, so the marker is finished at once,
     * which also drains the queue. Otherwise the old and new marker pair goes to markerStream once
     * the distance job emits; key 5 disposes an unfinished earlier distance job.
     */
    fun moveMarker(marker: Marker2) {
        val oldMarker = currentMarker

        if (oldMarker == null) {
            finishMarkerAnimation(marker, false)
        } else {
            val moveMarkerData = MoveMarkerData(oldMarker, marker)
            val disposable = getDistanceBetweenGeoPointsUseCase
                    .distance(oldMarker.geoPoint, marker.geoPoint)
                    .subscribeOn(baseSchedulerProvider.newThread())
                    .observeOn(baseSchedulerProvider.trampoline())
                    .subscribe(
                            { markerStream.postValue(moveMarkerData) },
                            { throwable -> handleError(throwable) }
                    )
            addDisposable(disposable)
            // key of the marker distance job
            putAnimationJob(5, disposable)
        }
    }

    override fun clearRoute() {
        markerPopupStream.postValue(null)
        markerActionStream.postValue(null)
    }

    /**
     * Dispatches on the error type. A denial inside the rationale dialog ends in handleError. A
     * plain denial requests again with a rationale, reruns the action on success and feeds any new
     * error back into this method. Other errors, such as a failed location lookup, go to
     * handleError.
     */
    fun handlePermissionError(
            throwable: Throwable,
            loadMapDataAction: () -> Unit,
            permission: String
    ) {
        when (throwable) {
            is PermissionDeniedInRationaleDialogException -> handleError(throwable)
            is PermissionDeniedException -> locationPermissionInteractor
                    .request(permission, true)
                    .subscribe({ loadMapDataAction() }) { error ->
                        handlePermissionError(error, loadMapDataAction, permission)
                    }
            else -> handleError(throwable)
        }
    }

    /**
     * Posts the previous rider marker with a copy of the new one whose inner marker sits at zIndex
     * 5, keeping its animation type; riderMarkerState itself is not assigned here.
     */
    override fun setMapState(riderMarker: RiderMarker) {
        val oldValue = riderMarkerState
        val copiedRiderMarker = riderMarker.copy(
                animatedMarker = riderMarker.animatedMarker.copy(
                        marker = riderMarker.animatedMarker.marker.copy(zIndex = 5),
                        markerAnimationType = riderMarker.animatedMarker.markerAnimationType
                )
        )
        riderMarkerStream.postValue(oldValue to copiedRiderMarker)
    }

    /**
     * apply returns the non-null camera, so the call after ?: runs only when cameraState is null.
     */
    fun zoomIn() {
        cameraState?.apply {
            val newState = copy(
                    zoom = zoom + 1
            )
            cameraStateLiveData.postValue(newState)
        } ?: t11.a_2.a.a("current map camera state is null")
    }

    /**
     * Lower bound by example: with the GIS flag on, zoom 4 steps to 3 and a further call does
     * nothing, since 3 is not above 3; with it off, steps continue while zoom is above 0. The when
     * has no else, so a camera at the bound posts nothing.
     */
    fun zoomOut() {
        val camera = cameraState
        when {
            camera == null -> t11.a_2.a.a("current map camera state is null")
            // the minimum zoom is higher when the GIS map is enabled
            (if (features.gisMapEnabled.value) camera.zoom > 3f else camera.zoom > 0f) -> {
                cameraStateLiveData.postValue(camera.copy(zoom = camera.zoom - 1))
            }
        }
    }

    override fun setOverlay(source: NavigationTrigger) {
        sourceStream.postValue(source)
    }

    /**
     * Map.put returns the job that held this key before; it is disposed unless already disposed,
     * so the replaced job stops.
     */
    fun putAnimationJob(key: Int, disposable: Disposable) {
        animationJobs.put(key, disposable)?.apply { takeIf { !isDisposed }?.dispose() }
    }

    override fun showRouteOverlay(paddingData: MapPaddingData) {
        locationInfoStream.postValue(paddingData)
    }

    /**
     * While the follow-location feature flag is on, nothing is posted and follow mode keeps the
     * value it already has, initially false.
     */
    fun setFollowMode(enabled: Boolean) {
        if (features.mainScreenFollowLocationModeEnabled.value) {
            return
        }

        followModeStream.postValue(enabled)
    }

    /**
     * Locations flow only after the permission request completes, and each fix is set on
     * lastLocationStream on the trampoline scheduler. An error retries through
     * SubscribeLocationChangesAction, which calls this method again.
     */
    fun subscribeLocationChanges() {
        val permission = resourceProvider.rationale

        // Disposing first keeps repeated calls, including permission retries, from running two
        // feeds into lastLocationStream.
        locationDisposable?.dispose()
        val disposable = locationPermissionInteractor
                .request(permission, false)
                .andThen(subscribeLocationUseCase.getLastLocationObservable())
                .subscribeOn(baseSchedulerProvider.newThread())
                .observeOn(baseSchedulerProvider.trampoline())
                .subscribe(
                        { location -> lastLocationStream.value = location },
                        { error -> handlePermissionError(error, SubscribeLocationChangesAction(this), permission) }
                )
        addDisposable(disposable)
        locationDisposable = disposable
    }

    override fun setMarkerClickHandler(listener: (Marker2) -> Unit) {
        markerClickListener = listener
    }

    /** The marker the map now shows; the next move animates from it. */
    fun rememberMarker(marker: Marker2) {
        currentMarker = marker
    }

    /**
     * Posts the step from currentMarker to newMarker. Interpolated frames pass true and only post;
     * the final frame and a first marker pass false, which sends the next queued marker to
     * moveMarker or, with the queue empty, clears animationRunning.
     */
    fun finishMarkerAnimation(
            newMarker: Marker2,
            justAddedToQueue: Boolean
    ) {
        markerAnimationLiveData.postValue(MoveMarkerData(currentMarker, newMarker))

        if (!justAddedToQueue) {
            val nextMarker = markerQueue.poll()
            if (nextMarker == null) {
                animationRunning.set(false)
            } else {
                moveMarker(nextMarker)
            }
        }
    }

    /**
     * Each polygon type has its own index, stored list and target LiveData, chosen by an
     * exhaustive when so all three vals are set. The earlier diff job for that index is disposed,
     * and the same index is used as an animationJobs key. The diff from the stored list to the new
     * polygons runs on a new thread and is set on the LiveData; the stored list is not changed
     * here.
     */
    override fun setMapMode(polygonList: PolygonList) {
        val newPolygonPoints = polygonList.polygons
        val currentPolygonPoints: List<Demand>
        val liveData: MutableLiveData<PolygonListUpdate>

        val pom: Int
        when (polygonList.type) {
            PolygonList.PolygonType.POLYGON -> {
                pom = 0
                currentPolygonPoints = polygonPoints
                liveData = polygonStateLiveData
            }
            PolygonList.PolygonType.POLYGON_WITH_MARKER -> {
                pom = 1
                currentPolygonPoints = polygonWithMarkerPoints
                liveData = polygonWithMarkerLiveData
            }
            PolygonList.PolygonType.POLYGON_WITH_LABEL -> {
                pom = 2
                currentPolygonPoints = polygonWithLabelPoints
                liveData = polygonWithLabelLiveData
            }
        }

        polygonJobs[pom]?.dispose()
        val disposable = getUpdatedPolygonListDataUseCase
                .getUpdatedPolygonList(currentPolygonPoints, newPolygonPoints)
                .subscribeOn(baseSchedulerProvider.newThread())
                .observeOn(baseSchedulerProvider.trampoline())
                .subscribe({ update ->
                    liveData.value = update
                }, {
                    handleError(it)
                })
        putAnimationJob(pom, disposable)
        addDisposable(disposable)
        polygonJobs[pom] = disposable
    }

    override fun showOverlays(points: List<app.geo.GeoPoint2>) {
        routePointsStream.postValue(points)
    }

    override fun showZones(zones: List<MapPolygonItem>) {
        zonesStream.postValue(zones)
    }

    override fun showStationMarkers(markers: List<MapPlacemark>) {
        stationMarkersStream.postValue(markers)
    }

    override fun showGasStation(station: Station) {
        gasStationStream.postValue(station)
    }

    override fun showWashStation(station: WashStation) {
        washStationStream.postValue(station)
    }

    override fun removeMarkerClickListener(listener: (Marker2) -> Unit) {
        // Clears the click handler only when it is still the one being removed.
        if (markerClickListener == listener) markerClickListener = null
    }

    companion object {

        /**
         * Stops when follow mode is explicitly false or no location has arrived; a null follow
         * value does not stop it. Otherwise posts a new camera at the location with the stored
         * zoom, or 11 with no stored camera, keeping no other stored camera fields and leaving
         * cameraState unchanged.
         */
        @JvmStatic
        fun MapPresenter.updateCameraOnLocation(liveData: MediatorLiveData<MapCameraState>) {
            if (followModeStream.value == false) {
                return
            }
            val location = lastLocationStream.value ?: return
            liveData.postValue(
                    MapCameraState(
                            mapGeoPoint = GeoPoint2(location.latitude, location.longitude),
                            zoom = cameraState?.zoom ?: 11f
                    )
            )
        }
    }
}
