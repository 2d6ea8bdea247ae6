/*
 * Stores each received driver API geo point as the fragment's lastPoint, replacing the previous
 * one.
 */
package app.map.action

import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2

internal class LastPointSetter(
  private val presenter: LightMapFragment
) : (GeoPoint2) -> Unit {

  override fun invoke(it: GeoPoint2) {
    presenter.lastPoint = it
  }

}
