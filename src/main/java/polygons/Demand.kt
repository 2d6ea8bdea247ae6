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

    /**
     * The zone's sampling level (2 to 5; CombinerFunction reads any other value, or none, as
     * level one). The zone responses carry no level yet, so nothing sets it.
     */
    @JvmField var metadata: Metadata = Metadata(null)

    class Metadata(@JvmField val level: Int?)
}
