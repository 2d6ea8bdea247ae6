package citynavigator

import app.camera.BelriNexParams
import app.features4.FeatureFlags

/**
 * The city navigator is available while its global switch and the 2GIS map it runs on are both on.
 */
class GetCityNavigatorAvailabilityUseCase(private val features: FeatureFlags) {

    fun isAvailable(): Boolean = BelriNexParams.isFeatureEnabled(features)
}
