/*
 * Applies a requested checked state to the switch item of the given setting type in the view
 * model's list. It returns whether that state was set, or false when no switch of that type is
 * listed.
 */
package app.settings4

import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType
import app.settings.model.SettingsSwitchModel

class ChangeParentModelHandler(
    private val viewModel: SettingsViewModel
) : Function2<Boolean, SettingsType, Boolean> {

    override fun invoke(checked: Boolean, settingType: SettingsType): Boolean {
        val childModel = viewModel.settingsItems.d()?.find { item ->
            (item as? SettingsSwitchModel)?.settingsType == settingType
        } as? SettingsSwitchModel
        if (childModel != null) {
            var callOnCheckedChanged = true
            // Only turning on a switch that cannot be enabled is refused. For example,
            // checked=true with canSetToEnabledOnUi() false gives false, while checked=false is
            // applied in every case.
            if ((!childModel.canSetToEnabledOnUi())) {
                callOnCheckedChanged = false
                if (!checked) {
                    callOnCheckedChanged = true
                }
            }
            if (callOnCheckedChanged) {
                childModel.checked.set(checked)
            }
            // The listener still gets the requested value when the state was refused.
            childModel.onCheckedChanged?.invoke(childModel, checked, settingType)
            return callOnCheckedChanged
        }
        return false
    }
}
