/*
 * Forwards FlagChecker.setChecked to FlagControl.setEnabled, feeding the stream observeEnabled
 * exposes in AppWorkingModeRepositoryImpl.
 */
package app.robot

import app.toggles.FlagChecker
import app.toggles.FlagControl

class WorkingModeSetterImpl(
    private val appWorkingModeRepository: FlagControl
) : FlagChecker {

    override fun setChecked(enabled: Boolean) {
        appWorkingModeRepository.setEnabled(enabled)
    }
}
