package polygons

/** A map zone layer, by the id the server gives the layer. */
enum class PolygonType(val id: String) {
    SURGE("surge"),
    DELIVERY_DEMAND("delivery_demand"),
    GUARANTEED_PAYMENT("guaranteed_payment"),
    PORT_QUEUE("port_queue"),
    GEOMINIMALS("geominimals"),
    GAS_STATIONS("gas_stations"),
    WASH_STATIONS("wash_stations"),
    WASHER_FLUID_STATIONS("washer_fluid_stations"),
    UNKNOWN("unknown");

    companion object {
        private val byValue = values().associateBy { it.id }

        @JvmStatic
        fun byKey(): Map<String, PolygonType> = byValue
    }
}
