/*
 * Wraps either a plain GeoPoint or a GeoPointWithElevation, as returned by PointGeometry.point,
 * tagging it with a byte the public constructors set to 0 or 1. match, the as- getters and the is-
 * checks read that tag to pick the branch, and equality and hashing combine tag and value, so the
 * two variants never compare equal even when their coordinates agree.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Holds one of two variants; [index] is 0 for [GeoPoint] and 1 for [GeoPointWithElevation].
 */
public class PointGeometryData private constructor(
    public val value: Any?,
    private val index: Byte
) {
    /**
     * Point data with a [GeoPoint].
     */
    public constructor(geoPoint: GeoPoint) : this(geoPoint, 0)

    /**
     * Point data with a [GeoPointWithElevation].
     */
    public constructor(geoPointWithElevation: GeoPointWithElevation) : this(geoPointWithElevation, 1)

    /**
     * Invokes only the lambda matching the tag and returns its result.
     */
    public fun <T> match(geoPoint: (GeoPoint) -> T, geoPointWithElevation: (GeoPointWithElevation) -> T): T {
        return when(index.toInt()) {
            0 -> geoPoint(value as GeoPoint)
            1 -> geoPointWithElevation(value as GeoPointWithElevation)
            else -> throw RuntimeException("Invalid variant index")
        }
    }

    /**
     * Yields null when the other variant is held, instead of throwing.
     */
    public val asGeoPoint: GeoPoint?
        get() {
            return if (index == 0.toByte()) value as GeoPoint? else null
        }

    public val asGeoPointWithElevation: GeoPointWithElevation?
        get() {
            return if (index == 1.toByte()) value as GeoPointWithElevation? else null
        }

    public val isGeoPoint: Boolean
        get() {
            return index == 0.toByte()
        }

    public val isGeoPointWithElevation: Boolean
        get() {
            return index == 1.toByte()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointGeometryData) return false
        return index == other.index && value == other.value
    }

    override fun hashCode(): Int {
        // For example, tag 0 with a value hash of 7 gives 7, while tag 1 with the same hash gives
        // 38.
        return index * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The tag is left out of the text, so both variants print just their value.
        return "PointGeometryData($value)"
    }

    public companion object
}
