/*
 * Hands every toggle's item, new state and type to applySettingChange on the view model as is,
 * with no extra conditions.
 */
package app.settings4

import app.settings.model.SettingsItem
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType

class DefaultUpdateListenerAdapterC(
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
