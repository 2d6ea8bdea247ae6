package ru.alneria.sdk.coordinates

/**
 * Corners are stored as given, with no ordering check; isValid is the test.
 */
data class GeoRect(val southWestPoint: GeoPoint, val northEastPoint: GeoPoint) {
    /**
     * @return `true` if this rect is degenerate, `false` otherwise.
     */

    fun isDegenerate(): Boolean {
        return CoordinatesGlobal.`$isDegenerate`(this)
    }

    /**
     * @return `true` if rect2 is fully inside this rect, `false` otherwise.
     */

    fun contains(rect2: GeoRect): Boolean {
        return CoordinatesGlobal.`$contains`(this, rect2)
    }

    /**
     * @param rect2 GeoRect to check.
     * @return `true` if rect2 intersects with this rect, `false` otherwise.
     */

    fun intersects(rect2: GeoRect): Boolean {
        return CoordinatesGlobal.`$intersects`(this, rect2)
    }

    /**
     * @param rect2 GeoRect to expand by.
     * @return Geometrically expanded rect by the rect2.
     */

    fun expand(rect2: GeoRect): GeoRect {
        // All fields are immutable vals, so this rect is never changed; use the returned one.
        return CoordinatesGlobal.`$expand`(this, rect2)
    }

    /**
     * @return `true` if this rect is valid, `false` otherwise.
     */

    fun isValid(): Boolean {
        return CoordinatesGlobal.`$isValid`(this)
    }

    /**
     * @param point GeoPoint to test.
     *
     * @return `true` if this rectangle contains specified `point`, `false` otherwise.
     */

    fun contains(point: GeoPoint): Boolean {
        // Overloaded with contains(GeoRect); the argument type selects which check runs.
        return CoordinatesGlobal.`$contains`(this, point)
    }

    /**
     * @param point GeoPoint to test.
     *
     * @return Geometrically expanded rect by the point.
     */

    fun expand(point: GeoPoint): GeoRect {
        // This rect stays unchanged; only the returned rect covers the point.
        return CoordinatesGlobal.`$expand`(this, point)
    }

    companion object
}
