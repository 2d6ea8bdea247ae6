/*
 * Reads this app's versionName from the package manager, looked up by its own package name.
 */
package app.ui

import android.content.Context

class PackageVersionProvider(private val context: Context) : VersionProvider {

    override fun getVersionName(): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
