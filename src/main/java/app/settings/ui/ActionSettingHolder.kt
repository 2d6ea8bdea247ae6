/*
 * Spacer row holder: a click handler is installed once at construction, and binding adds nothing
 * beyond the base holder.
 */
package app.settings.ui

import android.view.ViewGroup
import app.settings.handler.SpacerClickHandler
import app.settings.model.SettingsSpacerModel
import app.settings4.SettingsViewModel
import java.util.Objects
import ui.binding.SettingsSpacerBinding

class ActionSettingHolder(group: ViewGroup, i: Int, val viewModel: SettingsViewModel) :
    TouchHostRegistrar<SettingsSpacerModel, SettingsSpacerBinding>(group, i) {

    init {
        binding.apply {
            clickHandler = SpacerClickHandler {
                // A click does nothing but assert that viewModel is non-null.
                Objects.requireNonNull(this@ActionSettingHolder.viewModel)
            }
        }
    }
}
