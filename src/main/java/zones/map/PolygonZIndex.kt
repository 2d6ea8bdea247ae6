package zones.map

import polygons.PolygonType

/** Zones are drawn in the order of their layers: a later layer's zones lie above an earlier one's. */
fun PolygonType.zIndex(): Float = ordinal.toFloat()
