/*
 * Navigator row holder: its click handler, set once at construction, sends null on
 * navigatorClicks, and each bind hands the model to the binding.
 */
package app.settings.ui

import android.view.ViewGroup
import app.settings.handler.NavigatorClickHandler
import app.settings.model.SettingsNavigatorModel
import app.settings4.SettingsViewModel
import ui.binding.SettingsNavigatorItemBinding

class DropDownSettingHolder(group: ViewGroup, i: Int, val viewModel: SettingsViewModel) :
    TouchHostRegistrar<SettingsNavigatorModel, SettingsNavigatorItemBinding>(group, i) {

    init {
        binding.apply {
            clickHandler = NavigatorClickHandler {
                viewModel.navigatorClicks.send(null)
            }
        }
    }

    override fun bindItem(entity: SettingsNavigatorModel) {
        super.bindItem(entity)
        binding.apply {
            this.settingsItem = entity
            // Applies the new settingsItem at once rather than on the next frame, so a reused row
            // never shows the previous item.
            executePendingBindings()
        }
    }
}
