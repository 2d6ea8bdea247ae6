/*
 * Converts an android.graphics.Point, with integer x and y, into a GeoPoint through toGeoPoint.
 */
package map.geometry

import android.graphics.Point
import ru.zennomex.driver.api.data.GeoPoint as Point2D

interface MapPointConverter {
    fun toGeoPoint(point: Point): Point2D
}
