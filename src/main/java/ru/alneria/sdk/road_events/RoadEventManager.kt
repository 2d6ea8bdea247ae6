/*
 * Kotlin handle to a native road-event manager that submits new events at a map point. The context
 * constructor starts with a zero pointer, and _constructor then sets up the native side. Each
 * create method returns a Future of AddEventResult. Only accidents, road works and "other" events
 * take a lane set.
 */
package ru.alneria.sdk.road_events

import java.util.EnumSet
import ru.alneria.sdk.Context
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint

class RoadEventManager(nativePtr: Long) : NativeObject(nativePtr) {
    constructor(context: Context) : this(0L) {
        _constructor(context)
    }

    private external fun _constructor(context: Context)

    external fun createOther(
        location: GeoPoint,
        lanes: EnumSet<Lane>,
        description: String,
    ): Future<AddEventResult>

    external fun createAccident(
        location: GeoPoint,
        lanes: EnumSet<Lane>,
        description: String,
    ): Future<AddEventResult>

    external fun createRoadWorks(
        location: GeoPoint,
        lanes: EnumSet<Lane>,
        description: String,
    ): Future<AddEventResult>

    external fun createCamera(
        location: GeoPoint,
        description: String,
    ): Future<AddEventResult>

    external fun createComment(
        location: GeoPoint,
        description: String,
    ): Future<AddEventResult>

    external fun createRoadRestriction(
        location: GeoPoint,
        description: String,
    ): Future<AddEventResult>

    /**
     * When the object is garbage-collected, finalize calls close to release the native object.
     */
    public fun finalize() {
        close()
    }

    companion object {}
}
