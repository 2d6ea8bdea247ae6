/*
 * Pairs a Marker with a Polygon that may be null.
 */
package mapobjects

import ru.alneria.sdk.map.Marker
import ru.alneria.sdk.map.Polygon

internal data class PolygonMarkerPair(
    val polygon: Polygon?,
    val marker: Marker
)
