/*
 * Saves and loads a point per screen orientation. loadPoint returns a nullable Point, so callers
 * must handle the empty case.
 */
package app.booster.point

import android.graphics.Point
import app.tooltip.position.ScreenOrientation

internal interface PointStorage {

    fun savePoint(point: Point, orientation: ScreenOrientation)

    fun loadPoint(orientation: ScreenOrientation): Point?
}
