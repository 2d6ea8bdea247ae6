/*
 * Formats a coordinate as text, e.g. "lat : 55.7, lng : 37.6".
 */
package app.map.action

import ru.alneria.sdk.coordinates.GeoPoint

internal object GeoPointFormatter : (GeoPoint) -> String {

  override fun invoke(it: GeoPoint): String = "lat : ${it.latitude.value}, lng : ${it.longitude.value}"

}
