/*
 * Builds a native route finder from a Context and requests traffic-aware routes as a Future of
 * TrafficRoute lists. Truck pass-zone passes are fetched the same way.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.Context
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

/**
 * Класс для поиска маршрутов с информацией по пробкам.
 * Полученный маршрут можно восстановить из состояния навигации через `TrafficRoute.fromNavigationState`.
 */
public class TrafficRouter : NativeObject  {
    /**
     * The superclass gets a zero handle first, and then native _constructor runs with the context.
     */
    public constructor(context: Context) : this(0L) {
        _constructor(context)
    }

    internal constructor(nativePtr: Long): super(nativePtr)

    public fun finalize() {
        close()
    }

    /**
     * The default for intermediatePoints applies to Kotlin callers only, so Java must pass all
     * four arguments.
     */
    public external fun findRoute(
        startPoint: RouteSearchPoint,
        finishPoint: RouteSearchPoint,
        routeSearchOptions: RouteSearchOptions,
        intermediatePoints: List<RouteSearchPoint> = emptyList()
    ): Future<List<TrafficRoute>>

    public val truckPassZonePasses: Future<List<TruckPassZonePass>>
        get() = _truckPassZonePasses()

    private external fun _constructor(context: Context): Unit

    private external fun _truckPassZonePasses(): Future<List<TruckPassZonePass>>

    public companion object {
    }
}
