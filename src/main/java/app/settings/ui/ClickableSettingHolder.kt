/*
 * Theme row holder: construction wires one click handler that emits on the view model's
 * speedExcessClicks channel, and each bind pushes the model into the generated binding.
 */
package app.settings.ui

import android.view.ViewGroup
import app.settings.handler.ItemBaseClickHandler
import app.settings.model.SettingsThemeModel
import app.settings4.SettingsViewModel
import ui.binding.SettingsItemBaseBinding

class ClickableSettingHolder(group: ViewGroup, i: Int, val viewModel: SettingsViewModel) :
    TouchHostRegistrar<SettingsThemeModel, SettingsItemBaseBinding>(group, i) {

    init {
        binding.apply {
            clickHandler = ItemBaseClickHandler {
                this@ClickableSettingHolder.viewModel.speedExcessClicks.send(null)
            }
        }
    }

    override fun bindItem(entity: SettingsThemeModel) {
        super.bindItem(entity)
        binding.apply {
            this.settingsItem = entity
            // Flushes the binding now, so a recycled row shows the new item before it is drawn.
            executePendingBindings()
        }
    }
}
