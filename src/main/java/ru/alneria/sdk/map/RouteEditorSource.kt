package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.routing.RouteEditor

/**
 * RouteEditor source object.
 */
class RouteEditorSource(nativePtr: Long) : Source(nativePtr) {
    /**
     * @constructor Creates routeEditor source.
     *
     * @param context SDK context.
     * @param routeEditor Route editor.
     */
    constructor(context: Context, routeEditor: RouteEditor) : this(0) {
        // The native constructor runs after this(0) completes, binding the context and route
        // editor to this instance.
        this._constructor(context, routeEditor)
    }

    /**
     * Show routes on the map.
     *
     * @param visible Whether to show routes on the map.
     */
    external fun setRoutesVisible(visible: Boolean)

    /** Show only active route on the map. */
    external fun setShowOnlyActiveRoute(showOnlyActiveRoute: Boolean)

    private external fun _constructor(context: Context, routeEditor: RouteEditor)

    private external fun _objects(): List<RouteMapObject>

    /**
     * There is no backing field. Each read calls native code again and builds a new list.
     */
    val objects: List<RouteMapObject>
        get() = this._objects()

    private external fun _routeSourceSettings(): RouteSourceSettings

    /**
     * Fetched from native code on every read. Nothing is held on the Kotlin side.
     */
    val routeSourceSettings: RouteSourceSettings
        get() = this._routeSourceSettings()

    /**
     * Frees resources associated with the instance of the structure.
     */
    override fun finalize() {
        // Called at collection time, at no set moment. It delegates to close().
        close()
    }

    companion object
}
