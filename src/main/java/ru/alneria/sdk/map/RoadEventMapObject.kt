package ru.alneria.sdk.map

import ru.alneria.sdk.road_events.RoadEvent

/**
 * Road event object.
 */
class RoadEventMapObject(nativePtr: Long) : MapObject(nativePtr) {

    /**
     * Road event info.
     */
    val event: RoadEvent
        get() = _event()

    /**
     * Frees resources associated with the instance of the structure.
     */
    override fun finalize() {
        // Delegates to close() when the object is collected, unless it was released earlier.
        close()
    }

    /**
     * Native getter behind event. It is called again on every read of the property.
     */
    private external fun _event(): RoadEvent

    companion object
}
