/*
 * Hosts a map screen: it picks or reuses a child map fragment, forwards map actions from a feature
 * mediator to the MapPresenter view model, and draws markers, polygons and polylines from the
 * presenter's streams onto that child map. Dependencies are wired by hand in onAttach, the binding
 * and buttons are set up in onCreateView, and the child map and its listeners are attached in
 * onViewCreated. onStart and onStop add and remove the action callbacks and the location
 * subscription. Two marker streams are rebuilt through background tasks in subscribeToMarkers and
 * subscribeToZones, and each keeps one handle that is replaced on the next call and cleared in
 * onDestroyView.
 */
package ru.zennomex.driver.map

import map.geometry.MapActionListener
import app.analytics5.EventSink
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import app.navigation.di.NavigatorDependencies
import appdi.SchedulersDependencies
import app.insets.BaseBindingFragment
import map.widget.ClickDispatcher2
import app.common.CommonDependencies
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import javax.inject.Provider
import databinding.map.MapControlsBinding
import app.di26.HasComponentDependencies
import app.driver.ErrorLogConsumer
import app.listeners.Listener as FeatureCallback
import feature.FeatureMediator
import app.features4.FeatureFlags
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import logdi.SupportLogDependencies
import app.inject2.LogParams
import app.map.model.MapBounds
import app.map.model.MapCameraState
import mapdata.MapViewRepository
import mapdi.CoreLocationProvider
import mapdi.CoreOrderProvider
import mapdi.DeviceStateProvider
import mapdi.MapDependencies
import mapdi.MapFeaturesProvider
import mapdi.MapRepositoryProvider
import mapdi.MapResourcesProvider
import mapdi.MapSettingsProvider
import mapdi.SchedulerDependencyProvider
import mapicons.MapIconFactory
import app.diffing.ControllerFactory
import app.diffing.DescriptorFactory
import app.diffing.PresenterFactory
import app.diffing.SingletonFactory
import app.map.marker.Marker as Marker2
import app.map.marker.MoveMarkerData
import app.screens.ItemsLoader
import app.chat.callbacks.MapCameraStateListener
import app.chat.callbacks.MapClickListener
import mapscreen.MapDismissHandler
import app.chat.callbacks.MapFeatureAction
import app.chat.callbacks.MapObserversSubscriber
import app.chat.callbacks.MapPresenter
import mapscreen.MemoryProfile
import app.chat.callbacks.NoOpAction
import app.transport.ObservableSourceImpl
import app.map.ui.Callback
import app.map.ui.MapPaddingData
import app.map.update.UpdateGasStationsMarkerListData as GasStationsMarkerListUpdate
import app.map.update.UpdatePolygonListData as MarkerListUpdate
import app.map.update.UpdateMarkerListData as PolylineListUpdate
import app.map.update.UpdateWashStationsMarkerListData as WashStationsMarkerListUpdate
import mapview.BaseMapFragment
import mapview.MapController
import mapview.MapView2
import app.request.OrderActionConsumer
import app.request.DataSourceCallable
import app.navigation.contract.NavigatorLauncher
import app.action.delegate.ServiceFactory2
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryFactory
import schedulers.SchedulerProvider
import app.ui.ThemeUtils
import app.window.Toast2 as SafeToast
import app.viewmodel.ViewModelFactoryProvider

class MapFragment : BaseBindingFragment<MapPresenter, MapControlsBinding, NavigatorLauncher>() {

    var pendingFlag: Boolean? = null
    lateinit var featureMediator: FeatureMediator
    lateinit var mapFactory: ItemsLoader
    lateinit var supportLog: EventSink
    lateinit var baseSchedulerProvider: SchedulerProvider
    lateinit var mapRepository: MapViewRepository
    override lateinit var features: FeatureFlags
    lateinit var setMapCameraStateUseCase: MapActionListener
    /**
     * Created in onAttach and set to null in onDetach, so the requireNotNull and !! reads below
     * throw if they run outside that window.
     */
    var markerIconFactory: MapIconFactory? = null
    /**
     * The child map fragment chosen in onViewCreated; every drawing call goes through it with ?.
     * and is skipped while it is null.
     */
    var map: MapView2? = null
    var mapController: MapController? = null
    /**
     * Handle of the task started by subscribeToMarkers; b() is called on it before it is replaced
     * and again in onDestroyView.
     */
    var markersDisposable: nj.b_2? = null
    /**
     * Handle of the task started by subscribeToZones, kept under the same rules as
     * markersDisposable.
     */
    var clusterDisposable: nj.b_2? = null
    /**
     * Saved to and restored from the instance state, so the initial setZoom in onViewCreated runs
     * once per screen and not again after recreation.
     */
    var myLocationWasShown: Boolean = false
    val animator: ValueAnimator = ValueAnimator().apply {
        setFloatValues(0.0f, 1.0f)
        duration = 1500L
        interpolator = LinearInterpolator()
    }

    @DrawableRes
    var markerDriverOffId: Int = R.drawable.ic_map_driver_off
    /**
     * Set to the inverse of the EnableAction flag; false means driver markers are cleared, and
     * true means the last marker move is applied again.
     */
    var mapVisible: Boolean = true
    var mapReadyListener: mapview.DismissListener? = null
    override val layoutId: Int = R.layout.fragment_map
    override val viewModelClass: Class<MapPresenter>
        get() = MapPresenter::class.java
    /**
     * Handed to featureMediator in onStart and taken back in onStop, so these callbacks reach the
     * presenter and map only while the fragment is started.
     */
    val actions: List<FeatureCallback> = listOf(
        Callback.ClickAction {
            viewModel.reset()
            map?.hideAll()
        },
        Callback.DismissAction {
            viewModel.setZoom(-1.0f)
        },
        Callback.ResumeAction {
            viewModel.zoomIn()
        },
        Callback.PauseAction {
            viewModel.zoomOut()
        },
        Callback.PointAction {
            // Nothing happens while no child map is attached.
            map?.let { map ->
                val camera = map.getScreenCenter()
                // The doubled vertical offset goes into only one padding slot: for a screen center
                // y of 500 and a point y of 300, top is 400 and becomes the fourth argument, while
                // for a point y of 700, top is -400 and 400 becomes the third.
                val top = (camera.y - it.y) * 2
                val resultPadding = when {
                    top > 0 -> MapPaddingData(0, 0, 0, top)
                    else -> MapPaddingData(0, 0, -top, 0)
                }
                // The horizontal offset is doubled the same way: for a center x of 540 and a point
                // x of 600, start is -120, so leftPadding becomes 120; a positive start goes into
                // rightPadding.
                val start = (camera.x - it.x) * 2
                map.showRouteOverlay(
                    when {
                        start > 0 -> resultPadding.copy(rightPadding = start)
                        else -> resultPadding.copy(leftPadding = -start)
                    }
                )
            }
        },
        Callback.SelectAction {
            viewModel.run {
                // Zoom -1 marks a camera state that keeps the current zoom, as adjustZoom reads
                // it.
                val location = buildCameraState(GeoPoint2(it.latitude, it.longitude), -1.0f)
                // The first state goes into cameraStateStream while it is still empty; after that,
                // every state goes to cameraStateLiveData.
                if (cameraStateStream.value == null) cameraStateStream.value = location else
                    cameraStateLiveData.value = location
            }
        },
        Callback.ToggleAction {
            viewModel.setFollowMode(it)
        },
        Callback.EnableAction {
            // Инвертируем значение
            mapVisible = !it
            // Showing again redraws from the latest marker move the presenter holds, if there is
            // one; hiding removes all markers from the map.
            if (mapVisible) {
                viewModel.markerAnimationLiveData.value?.apply {
                    zipMarkerPositions(this)
                }
            } else {
                map?.clearMarkers()
            }
        }
    )

    /**
     * Returns true when the device reports low memory or fewer than 10 MB of heap are left; in
     * that case it also logs the numbers, sends a support event and shows a toast. Example: with a
     * 256 MB max heap and 250 MB used, 6 MB are available, so the check returns true. On API 26
     * and above it always returns false without measuring.
     */
    fun checkLowMemory(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return false
        }
        val runtime = Runtime.getRuntime()

        // Heap sizes are converted from bytes to whole megabytes by integer division, so values
        // under 1 MB count as 0.
        val usedHeapSize = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L
        val maxHeapSize = runtime.maxMemory() / 1048576L
        val availableHeapSize = maxHeapSize - usedHeapSize

        val memoryProfile = MemoryProfile(usedHeapSize, maxHeapSize, availableHeapSize)

        val activityManager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val isLowMemory = memoryInfo.lowMemory
        val availableMemory = memoryInfo.availMem / 1048576L

        val logger = t11.a_2.a
        logger.o("Memory usage profile: %s", memoryProfile)
        logger.o("AvailableMemory on device, Mb: %d, isLowMemory: %b", availableMemory, isLowMemory)

        // Either condition on its own triggers the warning path.
        if (isLowMemory || availableHeapSize < 10L) {
            val message = String.format(
                "Low memory! Available heap size, Mb: %d, available on device, Mb: %d",
                availableHeapSize,
                availableMemory
            )
            logger.e(OutOfMemoryError(message))

            val logParams = LogParams()
            logParams.putLong("usedMemoryMb", usedHeapSize)
            logParams.putLong("maxHeapSizeMb", maxHeapSize)
            logParams.putLong("availableHeapSizeMb", availableHeapSize)
            logParams.putLong("deviceAvailableMemoryMb", availableMemory)
            logParams.putBoolean("isDeviceLowMemory", isLowMemory)
            // The support event reuses the toast's string resource as its event name and carries
            // the five measured values.
            supportLog.logEvent(R.string.low_memory_error_message, logParams)
            (SafeToast.makeText(requireContext(), R.string.low_memory_error_message, Toast.LENGTH_SHORT) as SafeToast)
                .toast.show()

            return true
        }

        return false
    }

    /**
     * Applies a marker move from the presenter. A present new marker gets the driver-off icon;
     * with only an old marker, every marker on the map is cleared. If neither is present, nothing
     * is drawn, but the presenter still stores the null new marker.
     */
    fun zipMarkerPositions(marker: MoveMarkerData) {
        val oldMarker = marker.oldMarker
        val newMarker = marker.newMarker
        val iconRes = markerDriverOffId
        if (newMarker != null) {
            map?.setMarkerIcon(newMarker, requireNotNull(markerIconFactory).loadResourceBitmap(iconRes))
        } else if (oldMarker != null) {
            map?.clearMarkers()
        }
        // The presenter requires the new marker here.
        viewModel.rememberMarker(marker.newMarker)
    }

    /**
     * Treats the pair as a diff: only the new marker means add, both mean update in place with the
     * given icon, and only the old one means remove. With neither, it does nothing.
     */
    fun adjustMarker(marker: Marker2?, newMarker: Marker2?, iconRes: Int) {
        if (marker == null && newMarker != null) {
            showit(newMarker, iconRes)
        } else if (marker != null && newMarker != null) {
            map?.updateMarker(
                marker, newMarker,
                requireNotNull(markerIconFactory).loadResourceBitmap(iconRes)
            )
        } else if (marker != null) {
            map?.removeMarker(marker)
        }
    }

    /**
     * Redraws from the last value of polygonsStream for the given camera state; if no value exists
     * yet, nothing starts.
     */
    fun updateMarkers(cameraState: MapCameraState) {
        val update = viewModel.polygonsStream.value
        if (update != null) {
            subscribeToMarkers(update, cameraState, map?.getCamera())
        }
    }

    /**
     * Redraws from the last value of markersStream through subscribeToZones; if the stream has no
     * value, nothing starts.
     */
    fun updateRouteMarkers(cameraState: MapCameraState) {
        val update = viewModel.markersStream.value
        if (update != null) {
            subscribeToZones(update, cameraState, map?.getCamera())
        }
    }

    // A negative zoom means "keep the zoom the map currently has".
    fun adjustZoom(entry: MapCameraState): MapCameraState =
        if (entry.zoom < 0.0f) entry.copy(zoom = map?.getZoom() ?: 0F) else entry

    /**
     * All view setup happens in onCreateView and onViewCreated instead.
     */
    override fun initView() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every dependency set below is cast from the same application dependencies object, so
        // that object must implement all five interfaces or a ClassCastException is thrown here.
        val applicationContext = requireActivity().applicationContext
        val appContext = applicationContext.applicationContext
        // The presenter factory is wired by hand from the app-wide dependency holders.
        val mapDependencies = (appContext as HasComponentDependencies<*>).dependencies as MapDependencies
        val coreDependencies = mapDependencies.coreDependencies()
        val commonDependencies = (appContext as HasComponentDependencies<*>).dependencies as CommonDependencies
        val navigationDependencies = (appContext as HasComponentDependencies<*>).dependencies as NavigatorDependencies
        val schedulersDependencies = (appContext as HasComponentDependencies<*>).dependencies as SchedulersDependencies
        val supportLogDependencies = (appContext as HasComponentDependencies<*>).dependencies as SupportLogDependencies
        val deviceDependencies = mapDependencies.deviceDependencies()
        val featureDependencies = mapDependencies.featureDependencies()
        val presenterProvider = ActiveOrderRepositoryFactory(
            MapFeaturesProvider(mapDependencies),
            SchedulerDependencyProvider(schedulersDependencies),
            MapRepositoryProvider(mapDependencies),
            CoreLocationProvider(coreDependencies),
            CoreOrderProvider(coreDependencies),
            PresenterFactory.InstanceHolder.INSTANCE,
            ControllerFactory.InstanceHolder.INSTANCE,
            SingletonFactory.InstanceHolder.INSTANCE,
            DescriptorFactory.InstanceHolder.INSTANCE,
            DeviceStateProvider(deviceDependencies),
            MapSettingsProvider(mapDependencies),
            MapResourcesProvider(mapDependencies),
            ServiceFactory2(InstanceFactory.create(applicationContext), 26),
            2
        )
        // The view model factory knows only MapPresenter; the one-entry map maps its class to the
        // hand-built provider.
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
            .put(MapPresenter::class.java, presenterProvider as Provider<ViewModel>)
            .build()
        viewModelFactory = DoubleCheck.provider(ViewModelFactoryProvider(viewModelProviders)).get()
        fromRouter = navigationDependencies.navigatorLauncher()
        featureMediator = featureDependencies.featureMediator()
        mapFactory = ObservableSourceImpl(mapDependencies.features())
        supportLog = supportLogDependencies.supportLog()
        baseSchedulerProvider = schedulersDependencies.baseSchedulerProvider()
        mapRepository = mapDependencies.mapRepository()
        features = mapDependencies.features()
        setMapCameraStateUseCase = mapDependencies.setMapCameraStateUseCase()
        // Uses the context passed to onAttach, and the factory is dropped in onDetach.
        markerIconFactory = MapIconFactory(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // If the base class returns no view, nothing is wired and null is returned.
        super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding!!.viewModel = viewModel
            it.findViewById<GestureDetectorFrameLayout>(R.id.mapContainer)?.apply {
                setScaleGestureListener(NoOpAction)
                // Pinch scaling on the map container gets a no-op listener, while custom gestures
                // are routed back to this fragment.
                setCustomGestureListener(MapFeatureAction(this@MapFragment))
            }

            it.findViewById<View>(R.id.zoomInImageButton)?.setOnClickListener(
                MapClickListener(
                    this, 0
                )
            )
            it.findViewById<View>(R.id.zoomOutImageButton)?.setOnClickListener(
                ClickDispatcher2(
                    this))
            it.findViewById<View>(R.id.myLocationImageButton)?.setOnClickListener(
                MapClickListener(
                    this, 1
                )
            )

            // Hand the previously shown map objects to the streams again for the new map view, then forget them.
            with(viewModel) {
                // Each update is built from the presenter's current lists before the clearing
                // block below runs; in the opposite order, empty lists would be pushed and the
                // earlier objects would not be redrawn on the new view.
                polygonStateLiveData.value = MarkerListUpdate(addingList = polygonPoints)

                polygonWithMarkerLiveData.value = MarkerListUpdate(addingList = polygonWithMarkerPoints)

                polygonWithLabelLiveData.value = MarkerListUpdate(addingList = polygonWithLabelPoints)

                // The rider marker is re-pushed as a pair with no previous state, so it is treated
                // as freshly added.
                riderMarkerStream.value = Pair(null, riderMarkerState)

                polylineStream.value = PolylineListUpdate(addingList = polylineMarkers)

                secondaryPolylineStream.value = PolylineListUpdate(addingList = secondaryPolylineMarkers)

                polygonsStream.value = GasStationsMarkerListUpdate(addingList = polygonMarkers)

                markersStream.value = WashStationsMarkerListUpdate(addingList = labelMarkers)
            }

            // After the hand-off, the presenter no longer holds these objects; they come back only
            // through the streams.
            with(viewModel) {
                polygonMarkers = emptyList()
                labelMarkers = emptyList()
                polylineMarkers = emptyList()
                secondaryPolylineMarkers = emptyList()
                currentMarker = null
                riderMarkerState = null
                polygonPoints = emptyList()
                polygonWithMarkerPoints = emptyList()
                polygonWithLabelPoints = emptyList()
            }

            return it
        }
        return null
    }

    /**
     * Listeners are detached first so the child map stops calling into this fragment, and then
     * both background task handles are cleared before the base class tears the view down.
     */
    override fun onDestroyView() {
        map?.setDismissListener(null)
        map?.setViewListener(null)
        map?.setCameraListener(null)
        map?.setMapClickHandler(null)
        markersDisposable?.b()
        markersDisposable = null
        clusterDisposable?.b()
        clusterDisposable = null
        super.onDestroyView()
    }

    override fun onDetach() {
        markerIconFactory = null
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(INSTANCE, myLocationWasShown)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onItemsRemoved in onStop; a new location subscription is
        // opened on each start.
        featureMediator.onItemsAdded(actions)
        viewModel.subscribeLocationChanges()
    }

    override fun onStop() {
        featureMediator.onItemsRemoved(actions)
        // The location subscription opened in onStart is disposed here, if one exists.
        viewModel.locationDisposable?.dispose()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or a missing key both count as false.
        myLocationWasShown = savedInstanceState?.getBoolean(INSTANCE) == true
        val existingFragment = childFragmentManager.findFragmentById(R.id.mapContainer) as? BaseMapFragment<*, *>
        // Obtaining the map fragment blocks the calling thread until the source produces it.
        val newFragment = mapFactory.loadItems(false).blockingGet() as BaseMapFragment<*, *>
        // The existing child map is kept only when its map type matches the newly obtained one;
        // otherwise the new fragment replaces it in mapContainer and the map type is logged.
        val resultFragment = if (existingFragment != null && existingFragment.getMapType() == newFragment.getMapType()) existingFragment else {
            childFragmentManager.beginTransaction()
                .replace(R.id.mapContainer, newFragment, null)
                .commit()
            val logParams = LogParams()
            logParams.putString("MAP_TYPE", newFragment.getMapType().stringType)
            supportLog.logEvent(R.string.map_log_map_received, logParams)
            newFragment
        }
        // The listeners are attached to whichever fragment was kept, both on reuse and on
        // replacement.
        resultFragment.setDismissListener(MapObserversSubscriber(this, resultFragment))
        resultFragment.setViewListener(MapDismissHandler(this, resultFragment))
        resultFragment.cameraListener = MapCameraStateListener(this)
        map = resultFragment
        // On the first creation, the presenter is given the child map's current zoom.
        if (!myLocationWasShown) {
            viewModel.setZoom(resultFragment.getZoom())
            myLocationWasShown = true
        }
    }

    /**
     * Applies a polygon diff in a fixed order: remove, then update with the primary color, then
     * add with the secondary color, all rendered for the current theme. The zoom comes from the
     * presenter's camera state, then the map, and falls back to 0.
     */
    fun renderSnapshot(value: MarkerListUpdate) {
        val darkTheme = ThemeUtils.isNightMode(requireContext())
        val zoom = viewModel.cameraState?.zoom ?: map?.getZoom() ?: 0F
        value.removingList.forEach { marker ->
            map?.hideDetails(marker)
        }
        value.updatingList.forEach { marker ->
            map?.showSegment(marker.first, marker.second, requireNotNull(markerIconFactory).getPolygonBitmap(
                marker.second,
                marker.second.demand.primaryColor.forTheme(darkTheme),
                zoom
            ))
        }
        value.addingList.forEach { marker ->
            if (checkLowMemory()) return
            map?.setPlaceIcon(marker, requireNotNull(markerIconFactory).getPolygonBitmap(
                marker,
                marker.demand.secondaryColor.forTheme(darkTheme),
                zoom
            ))
        }
    }

    /**
     * The second parameter is the drawable resource for the icon; a null marker is ignored.
     */
    fun showit(it: Marker2?, updateTime: Int) {
        if (it != null) {
            map?.setMarkerBitmap(it, markerIconFactory!!.loadResourceBitmap(updateTime))
        }
    }

    /**
     * Calls b() on any earlier handle before building a new task, so only the latest request keeps
     * a stored handle. The task runs with the io and main schedulers; its result goes to
     * OrderActionConsumer with the same points and camera state, and failures go to the
     * wash-station error logger.
     */
    fun subscribeToMarkers(points: GasStationsMarkerListUpdate, state: MapCameraState, center: MapBounds?) {
        markersDisposable?.b()
        val task = DataSourceCallable(this, points, state, center)
        markersDisposable = yj.b_2(task, 1).z(baseSchedulerProvider.io()).r(
            baseSchedulerProvider.main()).x(OrderActionConsumer(points, this, state),
            ErrorLogConsumer.WASH_STATION_ERROR_LOGGER
        )
    }

    fun subscribeToZones(
        zones: WashStationsMarkerListUpdate,
        cameraState: MapCameraState,
        center: MapBounds?
    ) {
        // Works like subscribeToMarkers for the zone list, but uses its own handle and the default
        // error logger.
        clusterDisposable?.b()
        val task = DataSourceCallable(this, zones, cameraState, center)
        clusterDisposable = yj.b_2(task, 1)
            .z(baseSchedulerProvider.io())
            .r(baseSchedulerProvider.main())
            .x(
                OrderActionConsumer(zones, this@MapFragment, cameraState),
                ErrorLogConsumer.DEFAULT_ERROR_LOGGER
            )
    }

    companion object {

        /**
         * Bundle key for myLocationWasShown.
         */
        private const val INSTANCE = "MY_LOCATION_WAS_SHOWN"
        const val RefreshingStats = 0
    }
}
