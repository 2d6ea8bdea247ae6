/*
 * Wraps a native editor that holds a set of routes and the index of the active one. Route
 * parameters and the active index are pushed in through external setters. Current values are
 * fetched again on each read, or observed through the channels that the native side returns.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.Context
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

class RouteEditor(nativePtr: Long) : NativeObject(nativePtr) {

    val routesInfo: RouteEditorRoutesInfo get() = _routesInfo()

    val routesInfoChannel: StatefulChannel<RouteEditorRoutesInfo> get() = _routesInfoChannel()

    val activeRouteIndex: RouteIndex get() = _activeRouteIndex()

    val activeRouteIndexChannel: StatefulChannel<RouteIndex> get() = _activeRouteIndexChannel()

    external fun setActiveRouteIndex(index: RouteIndex)

    external fun setRouteParams(routeParams: RouteEditorRouteParams)

    private external fun _routesInfo(): RouteEditorRoutesInfo

    private external fun _routesInfoChannel(): StatefulChannel<RouteEditorRoutesInfo>

    private external fun _activeRouteIndex(): RouteIndex

    private external fun _activeRouteIndexChannel(): StatefulChannel<RouteIndex>

    private external fun _constructor(context: Context)

    fun finalize() {
        close()
    }

    /**
     * Passes 0 to NativeObject, so the pointer stays unset until the native _constructor has run
     * with the given context.
     */
    constructor(context: Context) : this(0) {
        _constructor(context)
    }

    companion object
}
