/*
 * Applies a floating-button toggle at once, except that enabling it without overlay permission
 * sets pendingRobotChange and signals robotHomeState instead of applying.
 */
package app.settings4

import app.settings.model.SettingsItem
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType

class FloatingButtonSettingAdapter(
    private val invoke: SettingsViewModel,
) : Function3<SettingsItem, Boolean, SettingsType, Unit> {
    override fun invoke(
        item: SettingsItem,
        isEnabled: Boolean,
        type: SettingsType,
    ) {
        if (isEnabled) {
            if (invoke.isOverlayPermissionGrantedUseCase.isGranted()) {
                invoke.applySettingChange(item, isEnabled, type)
            } else {
                // The flag is set before the signal, so it already reads true when robotHomeState
                // fires.
                invoke.pendingRobotChange = true
                invoke.robotHomeState.k(null)
            }
        } else {
            // Turning the setting off skips the permission check.
            invoke.applySettingChange(item, isEnabled, type)
        }
    }
}
