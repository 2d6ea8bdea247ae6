package ru.alneria.sdk.navigation

import ru.alneria.sdk.Context
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.map.RouteSourceSettings
import ru.alneria.sdk.routing.TrafficRoute

/** The main navigation manager. */
public class NavigationManager(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Empty; it allows extensions on NavigationManager.Companion.
     */
    public companion object

    /** Starts the navigation. */
    public external fun start()

    public external fun start(
        routeBuildOptions: RouteBuildOptions,
        trafficRoute: TrafficRoute? = null
    )

    /**
     * The primary constructor receives 0 rather than a pointer; _constructor receives the platform
     * context instead.
     */
    public constructor(platformContext: Context) : this(0) {
        _constructor(platformContext)
    }

    private external fun _constructor(platformContext: Context)

    /** Starts the navigation simulation with additional route build options. */
    public external fun startSimulation(
        routeBuildOptions: RouteBuildOptions,
        trafficRoute: TrafficRoute
    )

    /** Stops the navigation and simulation. */
    public external fun stop()

    /**
     * Like every property here, each read calls native code, and nothing is cached on the Kotlin
     * side.
     */
    public val uiSettings: UISettings /* mutable!1 readonly!1 */
        get() = _uiSettings()

    private external fun _uiSettings(): UISettings

    public val zoomFollowSettings:
        ZoomFollowSettings /* mutable!1 readonly!1 */
        get() = _zoomFollowSettings()

    private external fun _zoomFollowSettings(): ZoomFollowSettings

    /** Object for accessing sound notifications. */
    public val soundNotificationSettings:
        SoundNotificationSettings /* mutable!1 readonly!1 */
        get() = _soundNotificationSettings()

    private external fun _soundNotificationSettings(): SoundNotificationSettings

    /** Object for accessing simulation settings. */
    public val simulationSettings: SimulationSettings /* mutable!1 readonly!1 */
        get() = _simulationSettings()

    private external fun _simulationSettings(): SimulationSettings

    public val trafficSettings: TrafficSettings /* mutable!1 readonly!1 */
        get() = _trafficSettings()

    private external fun _trafficSettings(): TrafficSettings

    public val mapManager: MapManager /* mutable!1 readonly!1 */
        get() = _mapManager()

    private external fun _mapManager(): MapManager

    /** Returns uiModel. */
    public val uiModel: Model /* mutable!1 readonly!1 */
        get() = _uiModel()

    /**
     * NavigationControl reads this in onAttachedToWindow, and the value is fetched from native
     * code on each read, not stored here.
     */
    private external fun _uiModel(): Model

    /** Returns object for managing navigation voices. */
    public val voiceSelector: VoiceSelector /* mutable!1 readonly!1 */
        get() = _voiceSelector()

    private external fun _voiceSelector(): VoiceSelector

    public val routeSourceSettings:
        RouteSourceSettings /* mutable!1 readonly!1 */
        get() = _routeSourceSettings()

    private external fun _routeSourceSettings(): RouteSourceSettings

    /** Settings for controlling exceed speed limit notifications */
    public val exceedSpeedLimitSettings:
        ExceedSpeedLimitSettings /* mutable!1 readonly!1 */
        get() = _exceedSpeedLimitSettings()

    private external fun _exceedSpeedLimitSettings(): ExceedSpeedLimitSettings

    /**
     * Calls close() on garbage collection; these Suppress entries differ from Model's and only
     * silence warnings.
     */
    @Suppress("removal", "protection_above_api_level")
    fun finalize() {
        close()
    }
}
