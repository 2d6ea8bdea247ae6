/*
 * Exposes navigation data held by a native object through JNI. Each public property reads the
 * current value through its private external function, and each value has a matching
 * StatefulChannel property that callers connect to for updates, as MessageControl does with
 * stateChannel and locationAvailableChannel. Nothing is cached on the Kotlin side, so every
 * property read makes a fresh native call. finalize closes the native handle when the wrapper is
 * collected.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.Duration
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.positioning.Location

/** Current state of the navigation. */
public class Model constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Empty, but it lets extension functions on Model.Companion be declared in other files.
     */
    public companion object

    /**
     * The only public external call here; every other member reads a value rather than passing one
     * in.
     */
    public external fun applyBetterRoute(accepted: Boolean)

    /** Status of actual navigation. */
    public val navigationActive: Boolean /* mutable!1 readonly!1 */
        get() = _navigationActive()

    /**
     * Called on every read of navigationActive, so two reads in a row can differ if the native
     * value changed between them.
     */
    private external fun _navigationActive(): Boolean

    /** Channel about actual navigation running. */
    public val navigationActiveChannel:
        StatefulChannel<Boolean> /* mutable!1 readonly!1 */
        get() = _navigationActiveChannel()

    /**
     * Each read of navigationActiveChannel calls into native code again, so keep the returned
     * channel instead of fetching it repeatedly.
     */
    private external fun _navigationActiveChannel(): StatefulChannel<Boolean>

    /** Position on the route. */
    public val routePosition: RoutePosition /* mutable!1 readonly!1 */
        get() = _routePosition()

    private external fun _routePosition(): RoutePosition

    /** Channel about position on the route. */
    public val routePositionChannel:
        StatefulChannel<RoutePosition> /* mutable!1 readonly!1 */
        get() = _routePositionChannel()

    private external fun _routePositionChannel(): StatefulChannel<RoutePosition>

    /** Instruction index on the route. */
    public val instructionIndex: Long? /* mutable!1 readonly!1 */
        get() = _instructionIndex()

    /**
     * The result is nullable, and null reaches callers unchanged, so consumers must handle a
     * missing index apart from index 0.
     */
    private external fun _instructionIndex(): Long?

    /** Channel about instruction index on the route. */
    public val instructionIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _instructionIndexChannel()

    private external fun _instructionIndexChannel(): StatefulChannel<Long?>

    /** Current location. */
    public val location: Location? /* mutable!1 readonly!1 */
        get() = _location()

    /**
     * Null is passed straight through when no current location exists on the native side.
     */
    private external fun _location(): Location?

    /** Channel about current location. */
    public val locationChannel:
        StatefulChannel<Location?> /* mutable!1 readonly!1 */
        get() = _locationChannel()

    private external fun _locationChannel(): StatefulChannel<Location?>

    /** Location available status. */
    public val locationAvailable: Boolean /* mutable!1 readonly!1 */
        get() = _locationAvailable()

    /**
     * MessageControl negates this value to build its bad-location flag when a new State arrives.
     */
    private external fun _locationAvailable(): Boolean

    /** Channel about location available status. */
    public val locationAvailableChannel:
        StatefulChannel<Boolean> /* mutable!1 readonly!1 */
        get() = _locationAvailableChannel()

    /**
     * MessageControl connects here and negates each Boolean it receives before refreshing its
     * message.
     */
    private external fun _locationAvailableChannel(): StatefulChannel<Boolean>

    /** State of actual of navigation Manager. */
    public val state: State /* mutable!1 readonly!1 */
        get() = _state()

    /**
     * MessageControl reads this directly when location availability changes, pairing it with the
     * last State it stored itself.
     */
    private external fun _state(): State

    /** Channel about state of actual of navigation Manager. */
    public val stateChannel:
        StatefulChannel<State> /* mutable!1 readonly!1 */
        get() = _stateChannel()

    /**
     * MessageControl keeps the AutoCloseable returned by connect in NavigationControl.closeables,
     * which are closed when the control's model is replaced or cleared.
     */
    private external fun _stateChannel(): StatefulChannel<State>

    public val durationChannel:
        StatefulChannel<Duration> /* mutable!1 readonly!1 */
        get() = _durationChannel()

    private external fun _durationChannel(): StatefulChannel<Duration>

    public val duration: Duration /* mutable!1 readonly!1 */
        get() = _duration()

    /**
     * Read-through like the other getters. It is a separate native call from the one behind
     * routeDuration, although both return Duration.
     */
    private external fun _duration(): Duration

    /** Channel about intermediate point index on the route. */
    public val intermediatePointIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _intermediatePointIndexChannel()

    private external fun _intermediatePointIndexChannel(): StatefulChannel<Long?>

    /** Intermediate point index on the route. */
    public val intermediatePointIndex: Long? /* mutable!1 readonly!1 */
        get() = _intermediatePointIndex()

    private external fun _intermediatePointIndex(): Long?

    /** Route duration. */
    public val routeDurationChannel:
        StatefulChannel<Duration> /* mutable!1 readonly!1 */
        get() = _routeDurationChannel()

    private external fun _routeDurationChannel(): StatefulChannel<Duration>

    /** Route duration. */
    public val routeDuration: Duration /* mutable!1 readonly!1 */
        get() = _routeDuration()

    private external fun _routeDuration(): Duration

    public val betterRouteChannel:
        StatefulChannel<BetterRouteInfo?> /* mutable!1 readonly!1 */
        get() = _betterRouteChannel()

    /**
     * The channel's element type is nullable, so subscribers can receive null as an ordinary
     * value.
     */
    private external fun _betterRouteChannel(): StatefulChannel<BetterRouteInfo?>

    public val betterRoute: BetterRouteInfo? /* mutable!1 readonly!1 */
        get() = _betterRoute()

    private external fun _betterRoute(): BetterRouteInfo?

    public val tollIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _tollIndexChannel()

    private external fun _tollIndexChannel(): StatefulChannel<Long?>

    public val tollIndex: Long? /* mutable!1 readonly!1 */
        get() = _tollIndex()

    private external fun _tollIndex(): Long?

    public val transportTypeIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _transportTypeIndexChannel()

    private external fun _transportTypeIndexChannel(): StatefulChannel<Long?>

    public val transportTypeIndex: Long? /* mutable!1 readonly!1 */
        get() = _transportTypeIndex()

    private external fun _transportTypeIndex(): Long?

    public val pedestrianObstacleIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _pedestrianObstacleIndexChannel()

    private external fun _pedestrianObstacleIndexChannel(): StatefulChannel<Long?>

    public val pedestrianObstacleIndex: Long? /* mutable!1 readonly!1 */
        get() = _pedestrianObstacleIndex()

    private external fun _pedestrianObstacleIndex(): Long?

    public val humpIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _humpIndexChannel()

    private external fun _humpIndexChannel(): StatefulChannel<Long?>

    public val humpIndex: Long? /* mutable!1 readonly!1 */
        get() = _humpIndex()

    private external fun _humpIndex(): Long?

    public val cameraIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _cameraIndexChannel()

    private external fun _cameraIndexChannel(): StatefulChannel<Long?>

    public val cameraIndex: Long? /* mutable!1 readonly!1 */
        get() = _cameraIndex()

    private external fun _cameraIndex(): Long?

    public val cameraProgressChannel:
        StatefulChannel<Float?> /* mutable!1 readonly!1 */
        get() = _cameraProgressChannel()

    /**
     * Unlike the index channels, which carry Long?, this one carries Float?, and it too may
     * deliver null.
     */
    private external fun _cameraProgressChannel(): StatefulChannel<Float?>

    public val cameraProgress: Float? /* mutable!1 readonly!1 */
        get() = _cameraProgress()

    private external fun _cameraProgress(): Float?

    public val roadSurfaceIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _roadSurfaceIndexChannel()

    private external fun _roadSurfaceIndexChannel(): StatefulChannel<Long?>

    public val roadSurfaceIndex: Long? /* mutable!1 readonly!1 */
        get() = _roadSurfaceIndex()

    private external fun _roadSurfaceIndex(): Long?

    public val roadTypeIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _roadTypeIndexChannel()

    private external fun _roadTypeIndexChannel(): StatefulChannel<Long?>

    public val roadTypeIndex: Long? /* mutable!1 readonly!1 */
        get() = _roadTypeIndex()

    private external fun _roadTypeIndex(): Long?

    public val roadSubtypeIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _roadSubtypeIndexChannel()

    private external fun _roadSubtypeIndexChannel(): StatefulChannel<Long?>

    public val roadSubtypeIndex: Long? /* mutable!1 readonly!1 */
        get() = _roadSubtypeIndex()

    private external fun _roadSubtypeIndex(): Long?

    public val roadNameIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _roadNameIndexChannel()

    private external fun _roadNameIndexChannel(): StatefulChannel<Long?>

    public val roadNameIndex: Long? /* mutable!1 readonly!1 */
        get() = _roadNameIndex()

    private external fun _roadNameIndex(): Long?

    public val exceedingMaxSpeedLimitChannel:
        StatefulChannel<Boolean> /* mutable!1 readonly!1 */
        get() = _exceedingMaxSpeedLimitChannel()

    private external fun _exceedingMaxSpeedLimitChannel(): StatefulChannel<Boolean>

    public val exceedingMaxSpeedLimit: Boolean /* mutable!1 readonly!1 */
        get() = _exceedingMaxSpeedLimit()

    /**
     * Returns a non-null Boolean, unlike the nullable index getters around it.
     */
    private external fun _exceedingMaxSpeedLimit(): Boolean

    public val maxSpeedLimitIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _maxSpeedLimitIndexChannel()

    private external fun _maxSpeedLimitIndexChannel(): StatefulChannel<Long?>

    public val maxSpeedLimitIndex: Long? /* mutable!1 readonly!1 */
        get() = _maxSpeedLimitIndex()

    private external fun _maxSpeedLimitIndex(): Long?

    public val laneSignIndexChannel:
        StatefulChannel<Long?> /* mutable!1 readonly!1 */
        get() = _laneSignIndexChannel()

    private external fun _laneSignIndexChannel(): StatefulChannel<Long?>

    public val laneSignIndex: Long? /* mutable!1 readonly!1 */
        get() = _laneSignIndex()

    private external fun _laneSignIndex(): Long?

    public val route: RouteInfo /* mutable!1 readonly!1 */
        get() = _route()

    /**
     * Returns a non-null RouteInfo, while betterRoute can be null.
     */
    private external fun _route(): RouteInfo

    public val routeChannel:
        StatefulChannel<RouteInfo> /* mutable!1 readonly!1 */
        get() = _routeChannel()

    private external fun _routeChannel(): StatefulChannel<RouteInfo>

    /**
     * Object.finalize is deprecated in Java, hence the suppression. The garbage collector runs it
     * at most once per instance.
     */
    @Suppress("removal", "DEPRECATION")
    fun finalize() {
        // Releases the native object, so the wrapper must not be used after this runs.
        close()
    }
}
