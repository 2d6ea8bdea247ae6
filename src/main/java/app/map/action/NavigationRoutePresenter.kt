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
import androidx.lifecycle.v_2
import app.landevel.MapLandeVel
import app.navigator.impl.TrafficSituationModel
import driver.navigation.NavigatorManeuverInstruction
import ru.alneria.sdk.navigation.Model
import ru.alneria.sdk.navigation.NavigationManager
import ru.alneria.sdk.navigation.RoutePosition
import ru.alneria.sdk.routing.meters
import schedulers.SchedulerProvider

/**
 * The navigation route screen's presenter, as SwitchingComponentFactory builds it (its nineteen
 * collaborators, in that order). Only what DispatchingMapper 29 reads is here: the filter that
 * tells whether the route's intermediate points are passed, the route being driven and the start
 * distance measured on it. The navigation manager it is given feeds the route's speed limit, duration, maneuver and
 * lane signs, and the position on the route, to the map actions (SpeedLimitUpdater, DurationUpdater, ManeuverUpdater,
 * LaneSignUpdater, RouteDistanceUpdater). Nothing opens
 * the screen, sets the route or hands it a manager yet.
 */
class NavigationRoutePresenter internal constructor(
    locationProvider: LocationProvider2,
    objectSetting: ObjectSetting,
    mapContextProvider: MapContextProvider,
    intSetting: IntSetting,
    schedulerProvider: SchedulerProvider,
    featureFlags: FeatureFlags,
    /** Takes the remaining distance and time of the route (the map's distance and duration). */
    @JvmField val updateAndLogTimeAndDistance: MapEventListener,
    @JvmField val isOnIntermediatePointUseCase: RoutePointFilter<Int>,
    internal val maneuverTypeToDrawableMapper: ManeuverInstructionMapper,
    /** Colours the traffic bar of the route ahead and publishes it. */
    @JvmField val trafficSituationDelegate: TrafficColorMapper,
    routeController: RouteController,
    tracker: Tracker,
    combinedListener: CombinedListener,
    mapLifecycleListener: MapLifecycleListener,
    mapSizeListener: MapSizeListener,
    cameraBehaviourController: CameraBehaviourController,
    private val navigationListener: NavigationListener,
    private val distanceFormatter: DistanceFormatter,
    dGisContext: ru.alneria.sdk.Context
) {
    /** The route being driven; null until one is set. */
    @JvmField
    var activeRoute: TrafficRoute? = null

    /** The distance on the route where the driver is, in meters; null while unknown. */
    @JvmField
    var startDistance: Int? = null

    /** The speed limit where the car is, in km/h; null where the route has none. */
    var lastSpeedLimit: Int? = null

    /** Time left to the route's end, in seconds; null before the first duration. */
    var elapsedTime: Long? = null

    /** Distance left to the route's end, in meters; null while unknown. */
    var currentDistance: Int? = null

    var isStartedNavigation: Boolean = false

    /** The traffic bar of the route ahead (the traffic delegate's last); null until one is drawn. */
    var measureSystem: TrafficSituationModel? = null

    /** The next maneuver, its distance counted from the car; null before the first. */
    var maneuverInfo: NavigatorManeuverInstruction? = null

    /** The lane signs of the route ahead and where they stand. */
    val lanesLiveData = v_2<MapLandeVel>()

    private val connections = mutableListOf<AutoCloseable>()

    /** Setting a manager connects the map actions to its model's channels; the previous manager's go. */
    var navigationManager: NavigationManager? = null
        set(value) {
            field = value
            connections.forEach { it.close() }
            connections.clear()
            value?.uiModel?.let { model ->
                // The traffic bar the route distance draws goes with the distance and time it hands on.
                val traffic = trafficSituationDelegate.events.subscribe { measureSystem = it }
                connections += AutoCloseable { traffic.dispose() }
                connections += model.maxSpeedLimitIndexChannel.connect(SpeedLimitUpdater(this))
                connections += model.durationChannel.connect(DurationUpdater(this))
                connections += model.instructionIndexChannel.connect(ManeuverUpdater(model, this))
                connections += model.laneSignIndexChannel.connect(LaneSignUpdater(value, this))
                connections += model.routePositionChannel.connect(RouteDistanceUpdater(this, model))
            }
        }

    /** The next maneuver's distance counted again from where the car is now (startDistance). */
    fun updateRemainingDistance() {
        val maneuver = maneuverInfo ?: return
        val remaining = maneuver.distanceFromStartToManeuverMeters - (startDistance ?: 0)
        val (distance, unit) = distanceFormatter.formatDistance(maxOf(remaining, 0))
        maneuverInfo = maneuver.copy(distance = distance, distanceUnit = unit)
    }

    /** The position on the route goes to the navigation's listener: meters passed and meters left to the route's end. */
    fun updateNavigationProgress(model: Model, position: RoutePosition) {
        val passed = position.routePoint.distance.meters
        navigationListener.onNavigationUpdate(model, passed, (model.route.trafficRoute.routeLength.meters - passed).toInt())
    }

    /** Whether the warning about the distance shows; a new position on the route clears it. */
    var isDistanceWarningVisible = false
        private set

    fun updateDistanceWarning(visible: Boolean) {
        isDistanceWarningVisible = visible
    }
}

/** The route's length (its geometry's), as the route screen measures distances against it. */
internal val TrafficRoute.routeLength get() = route.geometry.length
