package map.layers2

import io.reactivex.Observable
import javax.inject.Inject
import map.layers3.MapLayersPreferences
import map.layers3.MapLayersStore
import usecases.MapLayersPreferencesUseCase

class MapLayersVisibilityObservable
@Inject constructor(
    val mapLayersRepository: MapLayersStore
) : MapLayersPreferencesUseCase {
    override fun observeLayers(): Observable<MapLayersPreferences> {
        return mapLayersRepository.observe()
    }
}
