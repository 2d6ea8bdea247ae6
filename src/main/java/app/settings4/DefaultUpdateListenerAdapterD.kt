/*
 * Passes each settings toggle to the view model's applySettingChange without filtering, logging or
 * changing the item, state or type.
 */
package app.settings4

import app.settings.model.SettingsItem
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType

class DefaultUpdateListenerAdapterD(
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
