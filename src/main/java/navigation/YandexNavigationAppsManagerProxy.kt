package navigation

import android.content.Context
import android.content.pm.PackageManager
import navigator.NavigatorApp

/** The navigator apps that are installed on the device, as the settings' navigator row lists them. */
class YandexNavigationAppsManagerProxy(private val context: Context) {

    fun getInstalledApps(): List<NavigatorApp> = NavigatorApp.values().filter { app ->
        app.packageName.isNotEmpty() && isInstalled(app.packageName)
    }

    fun getAppsCount(): Int = getInstalledApps().size

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
