package ru.alneria.sdk.map

import ru.alneria.sdk.Context

/**
 * addObject and removeObject change both this source and the map. The objects list is fetched from
 * native code on every read.
 */
public class RouteMapObjectSource internal constructor(nativePtr: Long) : Source(nativePtr) {
    /**
     * Creates a route map object source.
     * @param context the application context
     * @param routeVisualizationType route visualization type
     */
    public constructor(context: Context,
                       routeVisualizationType: RouteVisualizationType = RouteVisualizationType.NORMAL) : this(0) {
        // The source is built with a zero pointer first, and the native object is created here.
        // When no type is given, NORMAL is used.
        _constructor(context, routeVisualizationType)
    }


    external private fun _constructor(context: Context, type: RouteVisualizationType)

    /**
     * Settings of route visualization on the map.
     */
    public val routeSourceSettings: RouteSourceSettings
        get() = _routeSourceSettings()

    external private fun _routeSourceSettings(): RouteSourceSettings
    /**
     * Clear map objects in source.
     */
    public external fun clear()
    /**
     * Add the map object into the map source and to the map.
     * @param item The [RouteMapObject].
     */
    public external fun addObject(item: RouteMapObject)
    /**
     * Remove the map object from the map source and from the map.
     * @param item The [RouteMapObject].
     */
    public external fun removeObject(item: RouteMapObject)
    /**
     * All route map objects in that source.
     */

    public val objects: List<RouteMapObject>
        get() = _objects()

    external private fun _objects(): List<RouteMapObject>

    /**
     * Finalization timing is not guaranteed, so call close() directly for prompt release.
     */
    override fun finalize() {
        close()
    }

    public companion object
}
