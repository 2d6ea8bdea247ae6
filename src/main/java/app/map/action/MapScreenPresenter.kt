package app.map.action

import androidx.lifecycle.MutableLiveData
import app.factory4.RoutesData
import app.screens.BaseScreenPresenter
import com.jakewharton.rxrelay2.PublishRelay
import driver.navigation.NavigationEvent
import ru.alneria.sdk.navigation.NavigationManager
import ru.alneria.sdk.navigation.RouteInfo

/**
 * The presenter of the native map SDK's screen (LightMapFragment), twin of the Google map's
 * presenter. It follows the navigation manager that the fragment hands it: its state, road name,
 * duration and better-route channels publish to the relays the screen observes.
 */
class MapScreenPresenter : BaseScreenPresenter() {

    /** Navigation events of this screen: ready, route name, navigation state. */
    val stateRelay: PublishRelay<NavigationEvent> = PublishRelay.create()

    /** A faster route than the current one, with both durations. */
    val betterRouteRelay: PublishRelay<RoutesData> = PublishRelay.create()

    /** The navigated route's info; cleared when navigation starts. */
    val navigationInfo = NavigationInfo()

    /** Remaining time of the navigated route, in seconds; null before the first duration. */
    var elapsedTime: Long? = null

    var isRouteShown: Boolean = false
    var isOrderRoute: Boolean = false
    var isPreviewRoute: Boolean = false
    var isNavigationActive: Boolean = false
        private set

    /** The route simulation's speed, in km/h, as typed in the debug settings. */
    var simulationSpeed: Int = 0

    /** The debug settings' switch for this screen (FlagUpdater sets it). */
    var debugFlag: Boolean = false

    /** The speed push's threshold, in km/h, as typed in the debug settings (60 until one is typed). */
    val pushManager = PushManager()

    private val connections = mutableListOf<AutoCloseable>()

    /**
     * Setting a manager connects this presenter to its model's channels; the previous manager's
     * connections are closed.
     */
    var navigationManager: NavigationManager? = null
        set(value) {
            field = value
            closeConnections()
            value?.uiModel?.let { model ->
                connections += model.stateChannel.connect(NavigationStateHandler(this))
                connections += model.roadNameIndexChannel.connect(RoadNameLookup(this, model))
                connections += model.durationChannel.connect { elapsedTime = it.inSeconds }
                connections += model.betterRouteChannel.connect(BetterRouteHandler(this))
            }
        }

    fun setNavigationActive(active: Boolean) {
        isNavigationActive = active
    }

    /** km/h to the simulation's m/s. */
    fun toSimulationSpeed(speed: Int): Double = speed / 3.6

    override fun onScreenResumed() {}

    override fun onCleared() {
        closeConnections()
        super.onCleared()
    }

    private fun closeConnections() {
        connections.forEach { it.close() }
        connections.clear()
    }

    class PushManager {
        var pushThreshold: Int = 60
    }

    class NavigationInfo {
        val routeInfo = MutableLiveData<RouteInfo?>()

        fun update(info: RouteInfo?) = routeInfo.postValue(info)
    }
}
