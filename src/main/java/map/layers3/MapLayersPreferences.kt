/*
 * Visibility switches for map layers. Every layer is on by default except demand delivery.
 */
package map.layers3

data class MapLayersPreferences(
    @JvmField val surge: Boolean = true,
    val geominimals: Boolean = true,
    val gasStations: Boolean = true,
    val washerFluidStations: Boolean = true,
    val washStations: Boolean = true,
    val guaranteedPayment: Boolean = true,
    val belriNexLayer: Boolean = true,
    @JvmField val demandDelivery: Boolean = false,
)
