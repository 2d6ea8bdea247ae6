package usecases

import lj.o_2
import map.layers3.MapLayersPreferences

/**
 * Watches the driver's map layer preferences (MapLayersVisibilityObservable reads them from the store; the map
 * state repositories of map2 observe them).
 */
interface MapLayersPreferencesUseCase {
    fun observePreferences(): o_2<MapLayersPreferences>
}
