/*
 * Builds a snapshot map from polygon layer type to visibility. Stored layer preferences give the
 * values, while feature flags and the feature set store decide which layers appear at all.
 */
package map.layers2

import app.features4.FeatureFlags
import bottomsheet.BottomSheetManager
import map.layers3.MapLayersStore
import polygons.PolygonType
import usecases.MapLayersVisibilityReader
import java.util.LinkedHashMap
import javax.inject.Inject

class MapLayersVisibilityProvider
@Inject constructor(
    val mapDependencies: BottomSheetManager,
    val mapLayersPreferencesRepository: MapLayersStore,
    val featureToggles: FeatureFlags
) : MapLayersVisibilityReader {

    override fun getLayersVisibility(): Map<PolygonType, Boolean> {
        // Blocks until the repository emits its first value
        val item = mapLayersPreferencesRepository.observe()
            .blockingFirst()
        // LinkedHashMap keeps insertion order, so iteration follows the order of the puts below.
        return LinkedHashMap<PolygonType, Boolean>().apply {
            put(PolygonType.SURGE, item.surge)
            put(PolygonType.GEOMINIMALS, item.geominimals)
            // A layer behind a false flag is left out of the map rather than mapped to false.
            if (featureToggles.fuelGasStationsLayerAvailable.value) {
                put(PolygonType.GAS_STATIONS, item.gasStations)
            }
            if (featureToggles.fuelWasherFluidStationsLayerAvailable.value) {
                put(PolygonType.WASHER_FLUID_STATIONS, item.washerFluidStations)
            }
            if (featureToggles.fuelWashStationsLayerAvailable.value) {
                put(PolygonType.WASH_STATIONS, item.washStations)
            }
            // The feature set is read again on every call.
            val featureSet = mapDependencies.featureSetStore.get()
            if (featureSet.contains(PolygonType.GUARANTEED_PAYMENT)) {
                put(PolygonType.GUARANTEED_PAYMENT, item.guaranteedPayment)
            }
            // PORT_QUEUE is always present, with its value taken from belriNexLayer.
            put(PolygonType.PORT_QUEUE, item.belriNexLayer)
            if (featureToggles.drawDeliveryDemandMap.value) {
                put(PolygonType.DELIVERY_DEMAND, item.demandDelivery)
            }
        }
    }
}
