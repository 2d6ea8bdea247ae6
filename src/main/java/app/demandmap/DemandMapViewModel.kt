/*
 * Holds the demand map screen's state as LiveData and manages the Rx subscriptions that fill it.
 * init tracks the screen opening and starts three streams: driver register type, location icon
 * tiles, and delivery polygons keyed by registerTypeSubject. refreshDriverState is the gate. For a
 * resumed driver it observes layer preferences, and each emission stores them and reloads the
 * surge list through subscribeDemandList. Otherwise it drops the layer subscriptions and empties
 * the lists. Subscription handles are kept in fields so that each restart removes the previous one
 * first.
 */
package app.demandmap

import androidx.lifecycle.MutableLiveData
import analytics4.Tracker
import base.viewmodel.BaseViewModel
import data.delivery.PolygonsSource
import polygons.Demand
import polygons.PolygonType
import app.demandmap.domain.GetDemandPolygonListObservableUseCase
import app.demandmap.domain.GetMapZoneListUseCase
import app.features4.FeatureFlags
import app.livedata.SingleEventLiveData
import app.location.GetLastLocationUseCase
import app.map.marker.DriverMarkerType
import app.map.entity.MapPlacemark
import app.map.entity.MapPolygonItem
import map.geometry.MapTileSource
import app.map.usecase.ObserveMapCameraStateUseCase
import map.layers3.MapLayersPreferences
import map.layers3.MapLayersStore
import app.maplayers.usecase.SetAvailableMapZonesUseCase
import app.retry.defaultRetry
import schedulers.SchedulerProvider
import app.station.Station
import app.station.WashStation
import app.analytics5.EventSink
import app.user.UserStatus
import app.user.usecase.ObserveDriverRegisterTypeUseCase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.background.DispatchCallable
import java.util.concurrent.Callable
import nj.b_2
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class DemandMapViewModel(
    observeDriverRegisterTypeUseCase: ObserveDriverRegisterTypeUseCase,
    features: FeatureFlags,
    observeMapLayersPreferencesUseCase: MapLayersStore,
    schedulerProvider: SchedulerProvider,
    getDemandPolygonListObservableUseCase: GetDemandPolygonListObservableUseCase,
    getMapZoneListUseCase: GetMapZoneListUseCase,
    analytics: Tracker,
    setAvailableMapZonesUseCase: SetAvailableMapZonesUseCase,
    getLastLocationUseCase: GetLastLocationUseCase,
    observeMapCameraStateUseCase: ObserveMapCameraStateUseCase,
    supportLog: EventSink,
    deliveryPolygonsRepository: PolygonsSource,
    getLocationIconTypeUseCase: MapTileSource
) : BaseViewModel() {
    /**
     * Constructor dependencies are copied into these fields in init; the fragment reads tracker
     * and features directly from here.
     */
    val features: FeatureFlags
    val mapLayersPreferencesUseCase: MapLayersStore
    val schedulerProvider: SchedulerProvider
    val demandPolygonListUseCase: GetDemandPolygonListObservableUseCase
    val mapZoneListUseCase: GetMapZoneListUseCase
    val tracker: Tracker
    val setAvailableMapZonesUseCase: SetAvailableMapZonesUseCase
    val lastLocationUseCase: GetLastLocationUseCase
    val mapCameraStateUseCase: ObserveMapCameraStateUseCase
    val supportLog: EventSink
    val deliveryPolygonsRepository: PolygonsSource

    /**
     * Starts false and is reset to false by throttleDemandList on each item and on error.
     */
    val isDemandLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Cleared to an empty list whenever refreshDriverState tears down; a driver's surge list is
     * filled by subscribeDemandList.
     */
    val surgeZones: MutableLiveData<List<Demand>> = MutableLiveData()
    val demandZones: MutableLiveData<List<Demand>> = MutableLiveData()
    val zones: MutableLiveData<List<MapPolygonItem>> = MutableLiveData()
    val stationMarkers: MutableLiveData<List<MapPlacemark>> = MutableLiveData()
    /**
     * Filled from the location icon stream started in init; the fragment passes each value to
     * setMapStyle.
     */
    val locationIcon: MutableLiveData<DriverMarkerType> = MutableLiveData()

    // pins
    val selectedGasStation: SingleEventLiveData<Station> = SingleEventLiveData()
    val selectedWashStation: SingleEventLiveData<WashStation> = SingleEventLiveData()

    // layers
    val deliveryZones: MutableLiveData<List<Demand>> = MutableLiveData()
    /**
     * Each handle lets removeDisposable drop an earlier subscription before a replacement is
     * added, and the tear-down branch of refreshDriverState drops all five.
     */
    var demandSubscription: b_2? = null
    var surgeSubscription: b_2? = null
    var mapZoneSubscription: b_2? = null
    var polygonSubscription: b_2? = null
    var locationSubscription: b_2? = null
    /**
     * Null until the first preferences emission and reset to null on tear-down. While null,
     * applyLayerFilter keeps every polygon and the layers-closed event reports "Other".
     */
    var mapLayersPreferences: MapLayersPreferences? = null
    /**
     * Starts as EMPTY, so refreshDriverState tears down until the register type stream reports
     * DRIVER.
     */
    var userStatus: UserStatus = UserStatus.EMPTY

    // station list
    var gasStationList: List<Station> = emptyList()
    var washStationList: List<WashStation> = emptyList()
    /**
     * Starts false; each change of the flag subscribes the delivery polygons anew.
     */
    var registerTypeSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Written by the fragment in onStart and onStop just before each refresh.
     */
    var isResumed: Boolean = false

    override fun onCleared() {
        // Pairs with the "Main Screen - Open" event sent in init; then every subscription added
        // through addDisposable is disposed.
        tracker.trackEvent("Main Screen - Close")
        disposables.dispose()
    }

    /**
     * Collects the polygon types whose layer preference is off and removes polygons of those
     * types. Example: geominimals off and the rest on removes only GEOMINIMALS polygons. Note that
     * belriNexLayer controls PORT_QUEUE.
     */
    fun applyLayerFilter(list: List<Demand>) {
        val filteredTypes = mutableListOf<PolygonType>()
        mapLayersPreferences?.let {
            if (!it.geominimals) filteredTypes.add(
                PolygonType.GEOMINIMALS
            )
            if (!it.guaranteedPayment) filteredTypes.add(
                PolygonType.GUARANTEED_PAYMENT
            )
            if (!it.gasStations) filteredTypes.add(
                PolygonType.GAS_STATIONS
            )
            if (!it.belriNexLayer) filteredTypes.add(
                PolygonType.PORT_QUEUE
            )
        }
        // With nothing to filter, including the case of null preferences, the incoming list is
        // assigned as is without a copy.
        demandZones.value = if (filteredTypes.isNotEmpty()) {
            list.filterNot { filteredTypes.contains(it.type) }
        } else list
    }

    /**
     * Clears the loading flag on every item and on error; the items themselves pass through
     * unchanged. The list arrives off the main thread (the request's, or the camera debounce's), so the flag is posted.
     */
    fun throttleDemandList(o: Observable<List<Demand>>): Observable<List<Demand>> =
        o.doOnNext { isDemandLoading.postValue(false) }.doOnError { isDemandLoading.postValue(false) }

    fun refreshDriverState() {
        // Both conditions are needed. A DRIVER whose screen is stopped, or a resumed non-driver,
        // takes the tear-down branch.
        if (userStatus == UserStatus.DRIVER && isResumed) {
            // Removes the previous preferences subscription first, so repeated refreshes never
            // leave two of them running.
            removeDisposable(demandSubscription)
            val subscription = mapLayersPreferencesUseCase.observe()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnNext { mapLayersPreferences2: MapLayersPreferences -> this@DemandMapViewModel.mapLayersPreferences = mapLayersPreferences2 }
                .doOnNext { subscribeDemandList() }
                .doOnError { throwable: Throwable -> Timber.e(throwable) }
                .retryWhen(defaultRetry())
                .subscribe()
                .let(::addDisposable)
            demandSubscription = subscription
            // Skips the tear-down below, which is only for non-drivers or a stopped screen.
            return
        }
        // Must run on the main thread because it sets LiveData values directly. Its callers are
        // the fragment lifecycle and the register type stream after observeOn(mainThread).
        // deliveryZones, stationMarkers and locationIcon keep their values here.
        removeDisposable(demandSubscription)
        removeDisposable(surgeSubscription)
        removeDisposable(mapZoneSubscription)
        removeDisposable(polygonSubscription)
        removeDisposable(locationSubscription)
        surgeZones.value = emptyList()
        demandZones.value = emptyList()
        zones.value = emptyList()
        mapLayersPreferences = null
    }

    /**
     * The demand (surge) polygons for the layers just read (DispatchCallable 19: none with surge off), drawn as the
     * surge zones; each preferences change loads them anew.
     */
    @Suppress("UNCHECKED_CAST")
    fun subscribeDemandList() {
        // Dropping the previous load first means that, after quick preference changes, only the
        // latest request can still set surgeZones.
        removeDisposable(surgeSubscription)
        // defer creates the source through DispatchCallable anew on each subscription, on the io
        // scheduler, and results are set on the main thread.
        surgeSubscription = Observable.defer(DispatchCallable(this) as Callable<ObservableSource<List<Demand>>>)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ surgeZones.value = it }, Timber::e)
            .let(::addDisposable)
    }

    /**
     * Placed after all property initializers, so the LiveData fields and registerTypeSubject
     * already exist when the streams below start.
     */
    init {
        this.features = features

        this.mapLayersPreferencesUseCase = observeMapLayersPreferencesUseCase

        this.schedulerProvider = schedulerProvider

        this.demandPolygonListUseCase = getDemandPolygonListObservableUseCase

        this.mapZoneListUseCase = getMapZoneListUseCase

        this.tracker = analytics

        this.setAvailableMapZonesUseCase = setAvailableMapZonesUseCase

        this.lastLocationUseCase = getLastLocationUseCase

        this.mapCameraStateUseCase = observeMapCameraStateUseCase

        this.supportLog = supportLog

        this.deliveryPolygonsRepository = deliveryPolygonsRepository
        MutableLiveData(false)
        MutableLiveData(false)
        analytics.trackEvent("Main Screen - Open")
        // Each register type updates userStatus and re-runs the gate, so the first DRIVER value
        // starts the layers if the screen is already resumed.
        addDisposable(
            observeDriverRegisterTypeUseCase.execute()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnNext { type ->
                    userStatus = type
                    refreshDriverState()
                }
                .doOnError { throwable: Throwable -> Timber.e(throwable) }
                .retryWhen(defaultRetry()).subscribe()
        )
        // Each icon from the tiles stream goes straight into locationIcon; errors are logged and
        // the stream is retried.
        addDisposable(
            getLocationIconTypeUseCase.observeTiles()
                .doOnNext { icon -> locationIcon.value = icon }
                .doOnError { throwable: Throwable -> Timber.e(throwable) }
                .retryWhen(defaultRetry()).subscribe()
        )
        // Equal flags are skipped. switchMap cancels the previous polygons stream when the flag
        // changes, and the second distinctUntilChanged skips an emitted polygon list equal to the
        // last one. Because the subject starts with false, delivery polygons are subscribed once
        // right away.
        addDisposable(
            registerTypeSubject.subscribeOn(schedulerProvider.io())
                .distinctUntilChanged()
                .switchMap { deliveryPolygonsRepository.observePolygons() }
                .distinctUntilChanged()
                .observeOn(schedulerProvider.mainThread())
                .doOnNext { polygons -> deliveryZones.value = polygons }
                .doOnError { throwable: Throwable -> Timber.e(throwable) }
                .retryWhen(defaultRetry()).subscribe()
        )
    }
}
