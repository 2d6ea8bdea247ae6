/*
 * Converts a driver API geo point to an Android screen point by delegating to the fragment's
 * getScreenPointFromGeoPoint.
 */
package app.map.action

import android.graphics.Point
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2

internal class ScreenPointConverter(
  presenter: LightMapFragment
) : (GeoPoint2) -> Point {
  private val receiver: LightMapFragment = presenter
  override fun invoke(p0: GeoPoint2): Point = receiver.getScreenPointFromGeoPoint(p0)
}
