package app.map.entity

import ru.zennomex.driver.api.data.GeoPoint

/** A marker the driver tapped on the map, at its position. */
data class MapMarker(val position: GeoPoint)
