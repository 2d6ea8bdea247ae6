/*
 * Holds a navigation state snapshot kept on the native side: traffic route, search options, finish
 * point, route position and state. Instances come from the of, fromModel or fromBytes factories,
 * and toBytes produces bytes that fromBytes accepts. Every public property reads and writes
 * through a pair of external accessors, so no value is cached in Kotlin.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.routing.RouteSearchOptions
import ru.alneria.sdk.routing.RouteSearchPoint
import ru.alneria.sdk.routing.TrafficRoute

public class PackedNavigationState(nativePtr: Long) : NativeObject(nativePtr) {

    public companion object {
        /**
         * Only trafficRoute is required. The other parts default to null, and state defaults to
         * State.DISABLED.
         */
        @JvmStatic
        public external fun of(
            trafficRoute: TrafficRoute,
            routeSearchOptions: RouteSearchOptions? = null,
            finishPoint: RouteSearchPoint? = null,
            routePosition: RoutePosition? = null,
            state: State = State.DISABLED
        ): PackedNavigationState

        @JvmStatic
        public external fun fromModel(model: Model): PackedNavigationState

        @JvmStatic
        public external fun fromBytes(data: ByteArray): PackedNavigationState
    }

    public external fun toBytes(): ByteArray

    /**
     * Calls close when the garbage collector finalizes this object, in case the owner never closed
     * it.
     */
    public fun finalize() {
        close()
    }

    private external fun _trafficRoute(): TrafficRoute

    private external fun _setTrafficRoute(trafficRoute: TrafficRoute)

    private external fun _routeSearchOptions(): RouteSearchOptions?

    private external fun _setRouteSearchOptions(routeSearchOptions: RouteSearchOptions?)

    private external fun _finishPoint(): RouteSearchPoint?

    private external fun _setFinishPoint(finishPoint: RouteSearchPoint?)

    private external fun _routePosition(): RoutePosition?

    private external fun _setRoutePosition(routePosition: RoutePosition?)

    private external fun _state(): State

    private external fun _setState(state: State)

    /**
     * Each get and set crosses into native code, so repeated reads return whatever the native
     * object currently holds.
     */
    public var trafficRoute: TrafficRoute
        get() = _trafficRoute()
        set(value) = _setTrafficRoute(value)

    public var routeSearchOptions: RouteSearchOptions?
        get() = _routeSearchOptions()
        set(value) = _setRouteSearchOptions(value)

    public var finishPoint: RouteSearchPoint?
        get() = _finishPoint()
        set(value) = _setFinishPoint(value)

    public var routePosition: RoutePosition?
        get() = _routePosition()
        set(value) = _setRoutePosition(value)

    public var state: State
        get() = _state()
        set(value) = _setState(value)
}
