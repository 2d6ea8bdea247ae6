package citynavigator

import app.camera.BelriNexParams
import app.features4.FeatureFlags
import app.permission.PermissionAvailability

/**
 * The city navigator is available while its global switch and the 2GIS map it runs on are both on.
 */
class GetCityNavigatorAvailabilityUseCase(private val features: FeatureFlags) : PermissionAvailability {

    override fun isAvailable(): Boolean = BelriNexParams.isFeatureEnabled(features)
}
