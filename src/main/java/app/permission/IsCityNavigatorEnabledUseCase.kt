package app.permission

import app.camera.BelriNexParams
import app.features4.FeatureFlags
import app.settings.AppSettings
import app.settings4.cityNavigatorEnabled

/**
 * Whether the city navigator is on: the feature is available (BelriNexParams: its global switch and
 * the map it runs on) and, where the settings screen offers the driver its switch, that switch is on.
 * NavigatorEffects reads it before it shows or routes the navigator.
 */
class IsCityNavigatorEnabledUseCase(
    private val features: FeatureFlags,
    private val settings: AppSettings,
) : PermissionAvailability {

    override fun isAvailable(): Boolean = BelriNexParams.isFeatureEnabled(features) &&
        (!features.cityNavigatorSwitcherInSettingsEnabled.value || settings.cityNavigatorEnabled)
}
