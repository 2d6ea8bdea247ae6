/*
 * Bundles an installation-status executor with a bottom sheet manager that may be absent.
 */
package app.install

import app.bottomsheet.BottomSheetManager
import app.shared.command.TextExecutor

class InstallCheckState(
    val checkInstallationStatusUseCase: TextExecutor,
    val dependency: BottomSheetManager?
)
