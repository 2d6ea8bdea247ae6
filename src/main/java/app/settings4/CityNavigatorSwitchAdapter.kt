/*
 * Forwards a settings toggle to the view model and logs a City Navigator click analytics event
 * first.
 */
package app.settings4

import app.settings.model.SettingsItem
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType

class CityNavigatorSwitchAdapter(
    private val invoke: SettingsViewModel,
) : Function3<SettingsItem, Boolean, SettingsType, Unit> {
    override fun invoke(
        item: SettingsItem,
        isEnabled: Boolean,
        type: SettingsType,
    ) {
        // The event is logged on every call, whether the switch is turned on or off.
        invoke.analytics.trackEvent("Settings - City Navigator Enabled Clicked")
        invoke.applySettingChange(item, isEnabled, type)
    }
}
