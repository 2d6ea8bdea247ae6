/*
 * Adapts a PackageChecker to TextExecutor: execute treats its string as a package name and returns
 * isPackageInstalled.
 */
package app.wrappers

import app.packages.PackageChecker
import app.shared.command.TextExecutor

class PackageCheckExecutor(val packageManager: PackageChecker) : TextExecutor {
    override fun execute(packageName: String): Boolean {
        return packageManager.isPackageInstalled(packageName)
    }
}
