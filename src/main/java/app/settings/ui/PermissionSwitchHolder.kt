/*
 * Switch row whose permission check comes from the caller through the canSwitch predicate, which
 * gets a checked state and a setting type. Construction makes the binding's click handler toggle
 * the switch; each bind refreshes the binding and rewires the switch's hook for the new entity.
 */
package app.settings.ui

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import app.settings.handler.SwitchBaseClickHandler
import app.settings.model.SettingsSwitchModel
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.settings.SettingsItem as SettingType
import ru.zennomex.driver.feature.settings.ui.SettingsSwitchCompat
import ui.binding.SettingsSwitchBaseBinding

class PermissionSwitchHolder(
        group: ViewGroup,
        viewType: Int,
        val canSwitch: (Boolean, SettingType) -> Boolean
) : TouchHostRegistrar<SettingsSwitchModel, SettingsSwitchBaseBinding>(group, viewType) {

    init {
        binding.apply {
            clickHandler = SwitchBaseClickHandler {
                itemView.findViewById<SwitchCompat>(R.id.switchSettings).toggle()
            }
        }
    }

    override fun bindItem(entity: SettingsSwitchModel) {
        super.bindItem(entity)
        binding.apply {
            this.settingsItem = entity
            executePendingBindings()
        }
        itemView.findViewById<SettingsSwitchCompat>(R.id.switchSettings)
                .apply {
                    // The label is needed because inside apply a bare canSwitch means the switch's
                    // own property; isChecked.not() is the state a toggle would move to.
                    canSwitch = { this@PermissionSwitchHolder.canSwitch.invoke(isChecked.not(), entity.settingsType) }
                }
    }
}
