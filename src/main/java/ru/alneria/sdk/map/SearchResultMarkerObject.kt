package ru.alneria.sdk.map

import ru.alneria.sdk.Future
import ru.alneria.sdk.directory.DirectoryObject
import ru.alneria.sdk.directory.DirectoryObjectId
import ru.alneria.sdk.geometry.GeoPointWithElevation

/**
 * The pin placed on the map to show one or more search results.
 */
public class SearchResultMarkerObject internal constructor(nativePtr: Long) : MapObject(nativePtr) {
    /**
     * Position of the marker on the map.
     */
    public val markerPosition: GeoPointWithElevation
        get() = _markerPosition()

    /**
     * Each read makes a new native call and returns the current position.
     */
    external private fun _markerPosition(): GeoPointWithElevation

    /**
     * Id of an object associated with this marker.
     */
    public val id: DirectoryObjectId
        get() = _id()

    external private fun _id(): DirectoryObjectId

    /**
     * Asynchronously get directory object associated with this marker.
     */

    public val directoryObject: Future<DirectoryObject>
        get() = _directoryObject()

    /**
     * The directory object is loaded asynchronously, so this returns a Future rather than the
     * object itself. Every access of the property makes a new call and yields a new Future.
     */
    external private fun _directoryObject(): Future<DirectoryObject>

    /**
     * Releases the native marker when the wrapper is collected.
     */
    override fun finalize() {
        close()
    }

    public companion object
}
