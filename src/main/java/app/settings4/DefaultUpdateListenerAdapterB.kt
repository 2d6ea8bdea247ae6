/*
 * Sends each toggle directly to applySettingChange on the view model, unchanged, with no
 * permission, availability or analytics step before it.
 */
package app.settings4

import app.settings.model.SettingsItem
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType

class DefaultUpdateListenerAdapterB(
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
