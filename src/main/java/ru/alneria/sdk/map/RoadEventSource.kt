package ru.alneria.sdk.map

import java.util.EnumSet

import ru.alneria.sdk.Context

/**
 * Source object of road events.
 */
class RoadEventSource(nativePtr: Long) : Source(nativePtr) {
    /**
     * @constructor Creates source object of road events.
     *
     * @param context SDK context.
     */
    constructor(context: Context) : this(0) {
        // Kotlin runs the delegation to this(0) first. The native constructor call is then made on
        // the already-built instance.
        this._constructor(context)
    }

    /**
     * Category of road events to display on map.
     */
    var visibleEvents: EnumSet<RoadEventDisplayCategory>
        get() = this._getVisibleEvents()
        set(value) {
            // There is no backing field. Both read and write go straight to native code.
            this._setVisibleEvents(value)
        }

    private external fun _constructor(context: Context)

    private external fun _getVisibleEvents(): EnumSet<RoadEventDisplayCategory>

    private external fun _setVisibleEvents(types: EnumSet<RoadEventDisplayCategory>)

    /**
     * Frees resources associated with the instance of the structure.
     */
    override fun finalize() {
        close()
    }

    companion object
}
