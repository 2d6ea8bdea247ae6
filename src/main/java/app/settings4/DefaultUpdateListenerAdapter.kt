/*
 * Passes every settings toggle straight to the view model's applySettingChange, with item, new
 * state and type unchanged and no checks.
 */
package app.settings4

import app.settings.model.SettingsItem
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType

class DefaultUpdateListenerAdapter(
    private val invoke: SettingsViewModel,
) : Function3<SettingsItem, Boolean, SettingsType, Unit> {
    override fun invoke(
        item: SettingsItem,
        isEnabled: Boolean,
        type: SettingsType,
    ) {
        invoke.applySettingChange(item, isEnabled, type)
    }
}
