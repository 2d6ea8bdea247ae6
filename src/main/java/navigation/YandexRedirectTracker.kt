/*
 * Counts redirects to Yandex navigators by keeping a list of timestamps from the last 24 hours in
 * preferences, added to when a Yandex Maps or Yandex Navigator launch carries a route with at
 * least one point.
 */
package navigation

import android.content.pm.PackageManager
import driver.session.BannerHost
import navigator.NavigatorApp
import java.util.concurrent.TimeUnit

class YandexRedirectTracker(private val yandexNavigationAppsManager: BannerHost) {

    operator fun invoke(navigatorApp: NavigatorApp, route: Route?) {
        when (navigatorApp) {
            // A null route, or one with no origin, waypoints or destination, records nothing.
            NavigatorApp.YANDEX_MAPS,
            NavigatorApp.YANDEX_NAVIGATOR -> route?.takeIf { it.origin != null || !it.waypoints.isNullOrEmpty() || it.destination != null }
                ?.let { registerRedirect() }
            else -> Unit
        }
    }

    /**
     * Adds the current time to the stored Yandex redirect timestamps, dropping those older than 24 hours.
     * Nothing is stored when the selected Yandex app is not installed.
     */
    private fun registerRedirect(): Int {
        val storage = yandexNavigationAppsManager.redirectStorage
        val timestampList = storage.loadYandexRedirectTimestamps()
        // The install check uses the stored default navigator, not the navigatorApp passed to
        // invoke; a missing package makes checkPackageInstalled throw NameNotFoundException.
        val selectedApp = NavigatorApp.fromId(yandexNavigationAppsManager.applicationPreferences.defaultNavigator)
        if (selectedApp == NavigatorApp.YANDEX_NAVIGATOR) {
            val installed = try {
                yandexNavigationAppsManager.checkPackageInstalled("ru.yandex.yandexnavi")
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (!installed) {
                return timestampList.size
            }
        }
        if (selectedApp == NavigatorApp.YANDEX_MAPS) {
            val installed = try {
                yandexNavigationAppsManager.checkPackageInstalled("ru.yandex.yandexmaps")
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (!installed) {
                return timestampList.size
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Walking indices from the end keeps removeAt from shifting entries not yet checked.
        // Example: entries at now minus 25 hours and now minus 1 hour leave one entry, and adding
        // now returns 2.
        for (i in timestampList.indices.reversed()) {
            if (TimeUnit.MILLISECONDS.toHours(currentTimeMillis - timestampList[i]) >= 24L) {
                timestampList.removeAt(i)
            }
        }
        timestampList.add(System.currentTimeMillis())
        storage.preferences.putObject("yandex_navigator_redirect_timestamp_list", timestampList)
        // Listeners are notified only after the list has been saved.
        storage.onTimestampsChanged?.invoke()
        return timestampList.size
    }
}
