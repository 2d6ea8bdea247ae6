/*
 * Shows the demand map screen. onCreate wires the screen's dependency graph by hand from the
 * application's dependency object, and the base fragment then takes over with the resulting
 * view-model factory. Once the view exists, initView observes the view model's zone, marker, icon
 * and selection LiveData and forwards each value to mapViewController. onViewCreated subscribes to
 * map states through a CallbackDispatcher. onStart and onStop flip the view model's isResumed
 * flag, ask it to refresh its subscriptions, and add or remove the mediator listeners. Every map
 * call uses a safe call on the nullable mapViewController, so updates that arrive while it is null
 * are dropped.
 */
package app.demandmap

import android.os.Bundle
import android.view.View
import analytics4.Tracker
import app.analytics.event.MapLayersEvent
import app.callbacks4.CallbackDispatcher
import ru.zennomex.driver.api.data.GeoPoint
import app.demandmap.data.mapper.ColorMapperFactory
import app.demandmap.data.mapper.CoordinatesMapperFactory
import app.demandmap.data.mapper.PolygonMapperFactory
import app.demandmap.data.mapper.ZoneTypeMapperFactory
import app.demandmap.databinding.FragmentDemandMapBinding
import app.demandmap.di.AnalyticsProvider
import app.demandmap.di.DeliveryPolygonsRepositoryProvider
import app.demandmap.di.DemandMapApiProvider
import app.demandmap.di.DemandMapDependencies
import app.demandmap.di.FeaturesProvider
import app.demandmap.di.GetLastLocationUseCaseProvider
import app.demandmap.di.GetLocationIconTypeUseCaseProvider
import app.demandmap.di.MapZonesApiProvider
import app.demandmap.di.ObserveDriverRegisterTypeUseCaseProvider
import app.demandmap.di.ObserveMapCameraStateUseCaseProvider
import app.demandmap.di.ObserveMapLayersPreferencesUseCaseProvider
import app.demandmap.di.PolygonSettingsProvider
import app.demandmap.di.SchedulerProviderProvider
import app.demandmap.di.SetAvailableMapZonesUseCaseProvider
import app.demandmap.di.SupportLogProvider
import app.factory.pair.TwoProviderFactory
import app.factory.single.OneProviderFactory
import app.factory.triple.ThreeProviderFactory
import app.factory.unary.SingleProviderFactory
import app.features4.FeatureFlags
import app.insets.BaseBindingFragment
import app.layers.LayersFeature
import livedata.observeValue
import app.listeners.CombinedListener
import app.listeners.Listener as MediatorListener
import app.location.di.LocationComponent
import app.location.di.LocationComponentFactory
import app.location6.LocationListeners
import app.location6.LocationTypeListener
import app.map.marker.Marker as MapMarker
import map.geometry.MapStateSource as GetCommonMapViewUseCase
import mapview.MapStateView
import app.geometry.PolygonList
import app.navigation.contract.NavigatorLauncher
import app.navigation.di.NavigatorDependencies
import app.retry.defaultRetry
import app.analytics5.EventSink
import app.ui.event.MapScreenEvents
import app.viewmodel.ViewModelFactoryProvider
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import io.reactivex.disposables.Disposable
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ThirteenProviderFactory
import timber.log.Timber
import java.util.Objects

class DemandMapFragment : BaseBindingFragment<DemandMapViewModel, FragmentDemandMapBinding, NavigatorLauncher>(), LocationTypeListener {

    /**
     * Assigned in onCreate from the screen dependencies before super.onCreate runs; a null from
     * the dependency fails there with a NullPointerException.
     */
    override lateinit var features: FeatureFlags

    /**
     * Source of the map state stream that onViewCreated subscribes to and onDestroyView disposes
     * through mapDisposable.
     */
    lateinit var getCommonMapViewUseCase: GetCommonMapViewUseCase

    /**
     * Receives mediatorFeatures in onStart and loses them again in onStop, so the two listeners
     * are active only while the fragment is started.
     */
    lateinit var featureMediator: CombinedListener

    /**
     * Assigned and null-checked in onCreate, like the other injected fields.
     */
    lateinit var supportLog: EventSink

    lateinit var analytics: Tracker

    /**
     * Holds the map state subscription from onViewCreated. It is null until the first view is
     * created, which is why onDestroyView disposes it with a safe call.
     */
    var mapDisposable: Disposable? = null

    /**
     * Every observer, the zoom listener and onDestroyView reach the map through safe calls on this
     * field, so a null controller turns those calls into no-ops.
     */
    var mapViewController: MapStateView? = null

    /**
     * Built once per fragment instance, so onItemsRemoved in onStop gets the same listener objects
     * that onItemsAdded received in onStart.
     */
    val mediatorFeatures: List<MediatorListener> = listOf(
        MapScreenEvents.IndexChanged { mapViewController?.setZoomLevel(it) },
        LayersFeature.LayersClosed {
            // Reads the view model at the moment the layers panel closes, so the reported layer
            // reflects the latest preferences the view model received.
            val demandMapViewModel = viewModel
            val mapLayersPreferences = demandMapViewModel.mapLayersPreferences
            // Surge wins over delivery demand. Surge and demandDelivery both on gives "Surge";
            // only demandDelivery on gives "DeliveryDemand"; preferences still null, or neither
            // on, gives "Other".
            val layerName = when {
                mapLayersPreferences != null && mapLayersPreferences.surge -> "Surge"
                mapLayersPreferences != null && mapLayersPreferences.demandDelivery -> "DeliveryDemand"
                else -> "Other"
            }
            // Sends the chosen layer name together with the current value of the map layers
            // feature flag.
            demandMapViewModel.tracker.track(
                MapLayersEvent(layerName, demandMapViewModel.features.mapLayersFeature.value)
            )
        }
    )

    /**
     * Resolves a tapped marker to a station by comparing its point with each station's location.
     * Gas stations are checked first, so a point shared by a gas and a wash station selects the
     * gas station. onDestroyView removes this exact lambda instance, so it must stay a single
     * stored value.
     */
    val markerClickListener: (MapMarker) -> Unit = { marker: MapMarker ->
        val demandMapViewModel = viewModel
        val gasStation = demandMapViewModel.gasStationList.firstOrNull {
            // Uses GeoPoint equality on the exact latitude and longitude, and only the first
            // matching station in the list counts.
            GeoPoint(it.location.latitude, it.location.longitude) == marker.geoPoint
        }
        val washStation = demandMapViewModel.washStationList.firstOrNull {
            GeoPoint(it.location.latitude, it.location.longitude) == marker.geoPoint
        }
        if (gasStation == null) {
            if (washStation == null) {
                // No station matched. The exception is only logged, never thrown, and neither
                // selection LiveData changes.
                Timber.e(NullPointerException("Gas station and wash station with location ${marker.geoPoint} not found"))
            } else {
                demandMapViewModel.selectedWashStation.value = washStation
            }
        } else {
            demandMapViewModel.selectedGasStation.value = gasStation
        }
    }

    override fun onLocationTypeChanged() {
        // As every page of the main pager: registers again for the location type.
        LocationListeners.attachLocationListener(this)
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops with the view and is registered
     * again for a new view. The three polygon lists differ only in the PolygonList type passed to
     * setMapMode.
     */
    override fun initView() {
        val demandMapViewModel = viewModel
        // Surge zones are drawn with labels, delivery zones with markers, and demand zones as
        // plain polygons.
        demandMapViewModel.surgeZones.observe(viewLifecycleOwner) { mapViewController?.setMapMode(PolygonList(PolygonList.PolygonType.POLYGON_WITH_LABEL, it)) }
        demandMapViewModel.deliveryZones.observe(viewLifecycleOwner) { mapViewController?.setMapMode(PolygonList(PolygonList.PolygonType.POLYGON_WITH_MARKER, it)) }
        demandMapViewModel.demandZones.observe(viewLifecycleOwner) { mapViewController?.setMapMode(PolygonList(PolygonList.PolygonType.POLYGON, it)) }
        demandMapViewModel.locationIcon.observeValue(viewLifecycleOwner) { mapViewController?.setMapStyle(it) }
        viewModel.zones.observe(viewLifecycleOwner) { mapViewController?.showZones(it) }
        viewModel.stationMarkers.observe(viewLifecycleOwner) { mapViewController?.showStationMarkers(it) }
        // The selection LiveData are filled by markerClickListener, and each selection moves the
        // map to the chosen station.
        viewModel.selectedGasStation.observe(viewLifecycleOwner) { mapViewController?.showGasStation(it) }
        viewModel.selectedWashStation.observe(viewLifecycleOwner) { mapViewController?.showWashStation(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's dependency graph and fills the fields before the base class is created.
        val context = requireContext()
        val appContext = context.applicationContext
        // The application object must implement HasComponentDependencies; otherwise this cast
        // throws a ClassCastException before anything else is built.
        val locationComponent = (appContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .getComponent(LocationComponent::class.java, LocationComponentFactory(appContext))
        // The same application dependency object is cast to both DemandMapDependencies and
        // NavigatorDependencies, so it has to implement both interfaces.
        val demandMapDependencies =
            (appContext.applicationContext as HasComponentDependencies<*>).getApplicationDependency() as DemandMapDependencies
        val navigatorDependencies =
            (appContext.applicationContext as HasComponentDependencies<*>).getApplicationDependency() as NavigatorDependencies
        val listenerProvider =
            ((appContext.applicationContext as HasComponentDependencies<*>).getApplicationDependency() as DemandMapDependencies)
                .listenerProvider()
        // Fails fast with a NullPointerException here rather than later inside a provider.
        Objects.requireNonNull(locationComponent)
        Objects.requireNonNull(listenerProvider)
        val observeDriverRegisterTypeUseCaseProvider = ObserveDriverRegisterTypeUseCaseProvider(demandMapDependencies)
        val featuresProvider = FeaturesProvider(demandMapDependencies)
        val observeMapLayersPreferencesUseCaseProvider = ObserveMapLayersPreferencesUseCaseProvider(demandMapDependencies)
        val schedulerProviderProvider = SchedulerProviderProvider(demandMapDependencies)
        val demandMapApiProvider = DemandMapApiProvider(demandMapDependencies)
        val polygonMapperFactory = PolygonMapperFactory.InstanceHolder.INSTANCE
        // The polygon data source is built from the demand map API and the polygon mapper.
        val polygonDataSourceProvider = TwoProviderFactory(demandMapApiProvider, polygonMapperFactory, 5)
        val mapZonesApiProvider = MapZonesApiProvider(demandMapDependencies)
        val coordinatesMapperFactory = CoordinatesMapperFactory.InstanceHolder.INSTANCE
        val coordinatesMapperProvider = OneProviderFactory(coordinatesMapperFactory, 24)
        val zoneTypeMapperFactory = ZoneTypeMapperFactory.InstanceHolder.INSTANCE
        val colorMapperFactory = ColorMapperFactory.InstanceHolder.INSTANCE
        // The map zone mapper combines the coordinates, zone type and color mappers, and the map
        // zone data source pairs it with the map zones API.
        val mapZoneMapperProvider = ThreeProviderFactory(coordinatesMapperProvider, zoneTypeMapperFactory, colorMapperFactory, 21)
        val mapZoneDataSourceProvider = TwoProviderFactory(mapZonesApiProvider, mapZoneMapperProvider, 6)
        // One repository feeds both use cases below: demand polygons, which also need polygon
        // settings and features, and map zones, which need only the repository.
        val demandMapRepositoryProvider = TwoProviderFactory(polygonDataSourceProvider, mapZoneDataSourceProvider, 7)
        val polygonSettingsProvider = PolygonSettingsProvider(demandMapDependencies)
        val getDemandPolygonListUseCaseProvider =
            ThreeProviderFactory(demandMapRepositoryProvider, polygonSettingsProvider, featuresProvider, 22)
        val getMapZoneListUseCaseProvider = SingleProviderFactory(demandMapRepositoryProvider, 6)
        val analyticsProvider = AnalyticsProvider(demandMapDependencies)
        val setAvailableMapZonesUseCaseProvider = SetAvailableMapZonesUseCaseProvider(demandMapDependencies)
        val getLastLocationUseCaseProvider = GetLastLocationUseCaseProvider(locationComponent)
        val observeMapCameraStateUseCaseProvider = ObserveMapCameraStateUseCaseProvider(demandMapDependencies)
        val supportLogProvider = SupportLogProvider(demandMapDependencies)
        val deliveryPolygonsRepositoryProvider = DeliveryPolygonsRepositoryProvider(demandMapDependencies)
        val getLocationIconTypeUseCaseProvider = GetLocationIconTypeUseCaseProvider(demandMapDependencies)
        // The thirteen providers are listed in the same order as the DemandMapViewModel
        // constructor parameters. Adding or reordering a constructor parameter means changing this
        // list to match.
        val demandMapViewModelProvider = ThirteenProviderFactory(
            observeDriverRegisterTypeUseCaseProvider,
            featuresProvider,
            observeMapLayersPreferencesUseCaseProvider,
            schedulerProviderProvider,
            getDemandPolygonListUseCaseProvider,
            getMapZoneListUseCaseProvider,
            analyticsProvider,
            setAvailableMapZonesUseCaseProvider,
            getLastLocationUseCaseProvider,
            observeMapCameraStateUseCaseProvider,
            supportLogProvider,
            deliveryPolygonsRepositoryProvider,
            getLocationIconTypeUseCaseProvider,
            1
        )
        // A single-entry map keyed by DemandMapViewModel's class, the same class that
        // viewModelClass reports, so the factory can find this provider.
        val mapProviderBuilder = MapProviderFactory.builder<Class<*>, Any>(1)
        mapProviderBuilder.put(DemandMapViewModel::class.java, demandMapViewModelProvider)
        val viewModelProviders = mapProviderBuilder.build()
        val viewModelFactoryProvider = ViewModelFactoryProvider(viewModelProviders)
        // get() is called immediately, so the factory is created here, once per onCreate, rather
        // than lazily.
        viewModelFactory = DoubleCheck.provider(viewModelFactoryProvider).get()
        // Each component method is checked for null with the same message; a null return throws
        // right here, before super.onCreate.
        fromRouter = Objects.requireNonNull(
            navigatorDependencies.navigatorLauncher(),
            "Cannot return null from a non-@Nullable component method"
        )
        features = Objects.requireNonNull(
            demandMapDependencies.features(),
            "Cannot return null from a non-@Nullable component method"
        )
        getCommonMapViewUseCase = Objects.requireNonNull(
            demandMapDependencies.commonMapViewUseCase(),
            "Cannot return null from a non-@Nullable component method"
        )
        featureMediator = Objects.requireNonNull(
            listenerProvider.featureMediator(),
            "Cannot return null from a non-@Nullable component method"
        )
        supportLog = Objects.requireNonNull(
            demandMapDependencies.supportLog(),
            "Cannot return null from a non-@Nullable component method"
        )
        analytics = Objects.requireNonNull(
            demandMapDependencies.analytics(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Called last, so viewModelFactory, fromRouter and the other fields are already set when
        // the base class starts.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Stops the map state stream before the view goes away, so CallbackDispatcher receives no
        // states for a destroyed view.
        mapDisposable?.dispose()
        mapViewController?.removeMarkerClickListener(markerClickListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set before the refresh, so refreshDriverState sees the fragment as started and can start
        // the demand layers for a driver.
        viewModel.isResumed = true
        viewModel.refreshDriverState()
        // Added after the refresh, so the zoom and layers listeners become active once the view
        // model is updated.
        featureMediator.onItemsAdded(mediatorFeatures)
    }

    override fun onStop() {
        // Cleared first, so the refresh takes its tear-down branch: it disposes the layer
        // subscriptions and empties the surge, demand and zone lists.
        viewModel.isResumed = false
        viewModel.refreshDriverState()
        super.onStop()
        // The mediator listeners are removed after super.onStop, leaving them registered until the
        // base class has stopped.
        featureMediator.onItemsRemoved(mediatorFeatures)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must already exist here; the non-null assertion throws if it does not.
        binding!!.viewModel = viewModel
        binding!!.listener = NoOpDemandMapListener(this)
        // Each map state goes to CallbackDispatcher. Errors are logged and the stream is
        // subscribed again through defaultRetry. The handle is kept so onDestroyView can dispose
        // it.
        mapDisposable = getCommonMapViewUseCase.observeStates()
            .doOnNext(CallbackDispatcher(this))
            .doOnError { Timber.e(it) }
            .retryWhen(defaultRetry())
            .subscribe()
    }

    /**
     * Layout that the base fragment inflates for this screen.
     */
    override val layoutId: Int = R.layout.fragment_demand_map

    /**
     * Class used with viewModelFactory to obtain the view model; it matches the single key
     * registered in onCreate.
     */
    override val viewModelClass: Class<DemandMapViewModel> = DemandMapViewModel::class.java

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
