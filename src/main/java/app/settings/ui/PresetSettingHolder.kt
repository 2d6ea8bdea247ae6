/*
 * Group-title row with no click handling: each bind sets the model on the generated binding and
 * runs executePendingBindings so it shows immediately.
 */
package app.settings.ui

import android.view.ViewGroup
import app.settings.model.SettingsGroupTitleModel
import ui.binding.SettingsGroupTitleBinding

class PresetSettingHolder(group: ViewGroup, i: Int) :
    TouchHostRegistrar<SettingsGroupTitleModel, SettingsGroupTitleBinding>(group, i) {

    override fun bindItem(entity: SettingsGroupTitleModel) {
        super.bindItem(entity)
        binding.apply {
            this.settingsItem = entity
            executePendingBindings()
        }
    }
}
