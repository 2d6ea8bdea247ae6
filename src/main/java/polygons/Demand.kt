package polygons

import ru.zennomex.driver.api.data.GeoPoint

/**
 * A map zone: its outline, layer, drawing order, colours and texts. Without an id, zones with the
 * same outline get the same id.
 */
data class Demand(
    val points: List<GeoPoint>,
    val type: PolygonType,
    val zIndex: Float,
    val style: PolygonStyle,
    @JvmField val info: PolygonInfo,
    val id: Int = points.hashCode()
) {
    val coordinates: List<GeoPoint> get() = points
    /** The style under the name the map page (MapFragment) reads it by. */
    val demand: PolygonStyle get() = style
    /** The outline and the demand level under the names the demand badge (map2.DemandLevelCombiner) reads them by. */
    val polygon: List<GeoPoint> get() = points
    val demandInfo: Metadata get() = metadata

    /**
     * The zone's sampling level (2 to 5; CombinerFunction reads any other value, or none, as
     * level one). Of the zone responses only the delivery polygons carry one (their weight).
     */
    @JvmField var metadata: Metadata = Metadata(null)

    class Metadata(@JvmField val level: Int?)
}
