/*
 * Bundles a map marker, a VelroVan item and a MapLandeVel into one immutable value.
 */
package app.landevel

import ru.alneria.sdk.map.Marker
import velrovan.VelroVan.VelroVanItem

data class LandeVelData(
    val currentLandeVelMarker: Marker,
    val currentLandeVelImage: VelroVanItem,
    val currentMapLineSigns: MapLandeVel
)
