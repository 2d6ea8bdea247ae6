package app.map.action

import analytics4.Tracker
import app.factory4.RouteController
import app.factory4.TrafficColorMapper
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.map.MapContextProvider
import app.navigation2.CameraBehaviourController
import app.navigation2.NavigationListener
import app.navigation2.RoutePointFilter
import app.setting.IntSetting
import app.setting.ObjectSetting
import location.LocationProvider2
import map.geometry.MapEventListener
import map.geometry.MapLifecycleListener
import map.geometry.MapSizeListener
import navigation.distance.DistanceFormatter
import navigation.distance.ManeuverInstructionMapper
import ru.alneria.sdk.routing.TrafficRoute
import schedulers.SchedulerProvider

/**
 * The navigation route screen's presenter, as SwitchingComponentFactory builds it (its nineteen
 * collaborators, in that order). Only what DispatchingMapper 29 reads is here: the filter that
 * tells whether the route's intermediate points are passed, the route being driven and the start
 * distance measured on it. Nothing opens the screen or sets the route yet.
 */
class NavigationRoutePresenter internal constructor(
    locationProvider: LocationProvider2,
    objectSetting: ObjectSetting,
    mapContextProvider: MapContextProvider,
    intSetting: IntSetting,
    schedulerProvider: SchedulerProvider,
    featureFlags: FeatureFlags,
    mapEventListener: MapEventListener,
    @JvmField val isOnIntermediatePointUseCase: RoutePointFilter<Int>,
    maneuverInstructionMapper: ManeuverInstructionMapper,
    trafficColorMapper: TrafficColorMapper,
    routeController: RouteController,
    tracker: Tracker,
    combinedListener: CombinedListener,
    mapLifecycleListener: MapLifecycleListener,
    mapSizeListener: MapSizeListener,
    cameraBehaviourController: CameraBehaviourController,
    navigationListener: NavigationListener,
    distanceFormatter: DistanceFormatter,
    dGisContext: ru.alneria.sdk.Context
) {
    /** The route being driven; null until one is set. */
    @JvmField
    var activeRoute: TrafficRoute? = null

    /** The distance on the route where the driver is, in meters; null while unknown. */
    @JvmField
    var startDistance: Int? = null
}
