/*
 * Use case that stores the given set of guaranteed polygon types by passing it unchanged to
 * FeatureSetStore.setFeatures.
 */
package map.layers2

import app.driver.mapping.FeatureSetStore
import javax.inject.Inject
import polygons.PolygonType
import usecases.GuaranteedLayersWriterUseCase

class GuaranteedLayersWriter
@Inject constructor(
    val guaranteedLayersRepository: FeatureSetStore
) : GuaranteedLayersWriterUseCase {

    override fun saveGuaranteedLayers(guaranteedLayers: Set<PolygonType>) {
        guaranteedLayersRepository.setFeatures(guaranteedLayers)
    }
}
