/*
 * Counts as authorized exactly when the package in DGIS_PACKAGE is installed, as reported by the
 * injected PackageChecker.
 */
package app.installcheck

import app.issues.AuthChecker
import app.packages.PackageChecker

internal class DgisInstallChecker(
    private val packageManager: PackageChecker,
) : AuthChecker {

    override fun isAuthorized() = packageManager.isPackageInstalled(DGIS_PACKAGE)

    private companion object {
        const val DGIS_PACKAGE = "ru.dublgis.dgismobile"
    }
}
