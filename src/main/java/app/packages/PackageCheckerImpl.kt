/*
 * Answers package queries through the context's PackageManager, which is captured once at
 * construction. The installed check is handed to DialerUtils, and the enabled check reads
 * ApplicationInfo.enabled.
 */
package app.packages

import android.content.Context
import android.content.pm.PackageManager
import app.driver.support.DialerUtils

class PackageCheckerImpl(
    context: Context
) : PackageChecker {

    private val packageManager: PackageManager = context.packageManager

    override fun isPackageInstalled(packageName: String): Boolean {
        return DialerUtils.isPackageInstalled(packageManager, packageName)
    }

    override fun isPackageEnabled(packageName: String): Boolean {
        return try {
            packageManager.getApplicationInfo(packageName, 0)
                .enabled
        } catch (e: Exception) {
            // Any exception, including NameNotFoundException for a package that is not installed,
            // yields false.
            false
        }
    }
}
