package usecases

import polygons.PolygonType

/** Saves the map layers that are always shown (GuaranteedLayersWriter writes them to the store). */
interface GuaranteedLayersWriterUseCase {
    fun saveGuaranteedLayers(guaranteedLayers: Set<PolygonType>)
}
