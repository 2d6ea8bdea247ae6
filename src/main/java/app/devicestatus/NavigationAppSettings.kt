/*
 * Pairs an AppSettings instance with a BannerHost as two read-only properties.
 */
package app.devicestatus

import driver.session.BannerHost
import app.settings.AppSettings

class NavigationAppSettings(
    val appPreferences: AppSettings,
    val yandexNavAppsManager: BannerHost
)
