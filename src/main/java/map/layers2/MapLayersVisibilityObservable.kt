/*
 * Use case that exposes map layer preferences by returning the store's observe stream directly,
 * with no caching or mapping.
 */
package map.layers2

import lj.o_2
import javax.inject.Inject
import map.layers3.MapLayersPreferences
import map.layers3.MapLayersStore
import usecases.MapLayersPreferencesUseCase

class MapLayersVisibilityObservable
@Inject constructor(
    val mapLayersRepository: MapLayersStore
) : MapLayersPreferencesUseCase {
    override fun observePreferences(): o_2<MapLayersPreferences> {
        return mapLayersRepository.observe()
    }
}
