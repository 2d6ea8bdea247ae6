package navigation

import android.content.Context
import app.factory2.GeneralSettings
import app.prefs.SharedPreferencesStorage
import driver.session.BannerHost

/**
 * The Yandex route attempts that the settings' navigator row counts (SettingsNavigatorModel; its binding shows
 * "used of total attempts left"): the daily limit and the routes to Yandex of the last 24 hours, from the redirect
 * times the navigator apps keep in the app's common preferences.
 */
class YandexNavigationAppsManagerProxy(context: Context) {

    private val navigatorApps = BannerHost(context, GeneralSettings(SharedPreferencesStorage(context, "common_preferences")))

    /** The routes to Yandex of the last 24 hours: the attempts used. */
    fun getInstalledApps(): Int = navigatorApps.getCurrentIndex()

    /** Yandex Maps' daily route limit: the attempts in all. */
    fun getAppsCount(): Int = navigatorApps.getCount()
}
