/*
 * Child switch row: the switch view is looked up once per holder, a click on the binding's handler
 * toggles it, and each bind pushes the model into the binding.
 */
package app.settings.ui

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import app.settings.handler.SwitchItemClickHandler
import app.settings.model.SettingsChildModel
import app.settings4.SettingsViewModel
import ru.zennomex.driver.R
import ui.binding.SettingsSwitchItemBinding

class SwitchItemHolder(group: ViewGroup, i: Int, viewModel: SettingsViewModel) :
    TouchHostRegistrar<SettingsChildModel, SettingsSwitchItemBinding>(group, i) {

    var switchView: SwitchCompat? = itemView.findViewById(R.id.switchSettings)

    init {
        binding.apply {
            clickHandler = SwitchItemClickHandler {
                // The safe call makes a click do nothing when the layout has no switchSettings
                // view.
                switchView?.toggle()
            }
        }
    }

    override fun bindItem(entity: SettingsChildModel) {
        super.bindItem(entity)
        binding.apply {
            this.settingsItem = entity
            executePendingBindings()
        }
    }
}
