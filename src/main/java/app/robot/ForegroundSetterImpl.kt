/*
 * Forwards FlagSelector.setSelected to FlagControl.setVisible, the input behind observeVisible in
 * AppWorkingModeRepositoryImpl.
 */
package app.robot

import app.toggles.FlagControl
import app.toggles.FlagSelector

class ForegroundSetterImpl(
    private val appWorkingModeRepository: FlagControl
) : FlagSelector {

    override fun setSelected(visible: Boolean) {
        appWorkingModeRepository.setVisible(visible)
    }
}
