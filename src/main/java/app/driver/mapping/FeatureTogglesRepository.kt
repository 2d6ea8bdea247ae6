/*
 * Persists map layer toggles as one MapLayersPreferences object in key-value storage and exposes
 * them for observation. setLayers merges the incoming map over the stored settings, writes the
 * result, then calls changes.f. It also reports to analytics when the delivery-demand flag flips.
 * observe reloads from storage after each such call, so the write has to come before the call.
 */
package app.driver.mapping

import analytics4.Tracker
import screenevents.DeliveryDemandLayerEvent
import map.layers3.MapLayersPreferences
import map.layers3.MapLayersStore
import polygons.PolygonType
import app.prefs.KeyValueStorage

class FeatureTogglesRepository(
    private val preferences: KeyValueStorage,
    private val analytics: Tracker
) : MapLayersStore {
    private val changes = jk.c_2<Unit>()

    override fun setLayers(map: Map<PolygonType, Boolean>) {
        val settings = loadSettings()
        // SURGE and GEOMINIMALS must be present with non-null values, or requireNotNull throws.
        // Every other layer falls back to its stored value, so {SURGE=true, GEOMINIMALS=false}
        // changes only those two.
        val newSettings = MapLayersPreferences(
            surge = requireNotNull(map[PolygonType.SURGE]),
            geominimals = requireNotNull(map[PolygonType.GEOMINIMALS]),
            gasStations = map[PolygonType.GAS_STATIONS] ?: settings.gasStations,
            washerFluidStations = map[PolygonType.WASHER_FLUID_STATIONS] ?: settings.washerFluidStations,
            washStations = map[PolygonType.WASH_STATIONS] ?: settings.washStations,
            guaranteedPayment = map[PolygonType.GUARANTEED_PAYMENT] ?: settings.guaranteedPayment,
            belriNexLayer = map[PolygonType.PORT_QUEUE] ?: settings.belriNexLayer,
            demandDelivery = map[PolygonType.DELIVERY_DEMAND] ?: settings.demandDelivery,
        )
        preferences.putObject("json_key", newSettings)
        changes.f(Unit)
        // Compares against the settings read before the write, so the event is tracked only when
        // demandDelivery actually changes value.
        if (settings.demandDelivery != newSettings.demandDelivery) {
            val event = DeliveryDemandLayerEvent(newSettings.demandDelivery)
            analytics.track(event)
        }
    }

    fun loadSettings(): MapLayersPreferences {
        val default = MapLayersPreferences()
        return preferences.getObjectOrDefault("json_key", default)
    }

    override fun observe(): lj.o_2<MapLayersPreferences> {
        // The stored settings first, then the stored settings again after each change.
        val observable = lj.o_2.T(lj.o_2.Q(loadSettings()), changes.R { loadSettings() })
        return xj.f0_2(observable)
    }
}
