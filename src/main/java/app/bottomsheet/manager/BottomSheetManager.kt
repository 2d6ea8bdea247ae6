package app.bottomsheet.manager

import lifecycle.ServiceController

/**
 * Moves the autostart permission flow on once its dialog is answered: the check stops, so its launcher
 * hides the dialog and the check does not ask again.
 */
class BottomSheetManager(private val autostartPermissionCheck: ServiceController) {

    fun continueFlow() = autostartPermissionCheck.stop()
}
