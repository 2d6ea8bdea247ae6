package ru.alneria.sdk.routing

import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.directory.DirectoryObjectId

/**
 * A place where to start or finish the route.
 */
public data class RouteSearchPoint(
    /**
     * Object coordinates.
     */
    public val coordinates: GeoPoint,
    /**
     * Object course.
     */
    public val course: Bearing? = null,
    /**
     * Catalog object ID.
     */
    public val objectId: DirectoryObjectId = DirectoryObjectId(0),
) {
    /**
     * Only coordinates must be supplied; course defaults to null and objectId has a non-null
     * default.
     */
    public companion object
}
