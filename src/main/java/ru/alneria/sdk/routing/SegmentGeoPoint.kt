/*
 * Pairs a geographic point with a bearing as an immutable value with data-class equality.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

public data class SegmentGeoPoint (
    public val point: GeoPoint,
    public val bearing: Bearing
) {
    public companion object {
    }
}
