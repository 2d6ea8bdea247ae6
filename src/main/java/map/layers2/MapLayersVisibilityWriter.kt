package map.layers2

import javax.inject.Inject
import map.layers3.MapLayersStore
import polygons.PolygonType
import usecases.MapLayersVisibilityWriterUseCase

/**
 * Use case that saves a layer-to-visibility map by passing it unchanged to
 * MapLayersStore.setLayers.
 */
class MapLayersVisibilityWriter
@Inject constructor(
    val mapLayersRepository: MapLayersStore
) : MapLayersVisibilityWriterUseCase {

    override fun saveLayersVisibility(visibility: Map<PolygonType, Boolean>) {
        mapLayersRepository.setLayers(visibility)
    }
}
