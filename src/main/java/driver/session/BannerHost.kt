package driver.session

import android.content.Context
import app.factory2.GeneralSettings
import app.prefs.KeyValueStorage
import com.google.gson.reflect.TypeToken
import navigator.NavigatorApp
import java.util.concurrent.TimeUnit

/**
 * The navigator apps as the app sees them: the chosen one in [applicationPreferences], whether a
 * package is installed, and the stored times of the redirects to Yandex's navigator apps.
 */
class BannerHost(val context: Context, val applicationPreferences: GeneralSettings) {

    val redirectStorage = RedirectStorage(applicationPreferences.keyValueStorage)

    /** Throws PackageManager.NameNotFoundException when the package is not installed. */
    fun checkPackageInstalled(packageName: String) {
        context.packageManager.getPackageInfo(packageName, 0)
    }

    /** An app the code routes to: each app with a package has its NavigationApp; ALWAYS_ASK has none. */
    fun isSupported(app: NavigatorApp): Boolean = app.packageName.isNotEmpty()

    /** Whether the package manager has the app's package. */
    fun isInstalled(app: NavigatorApp): Boolean =
        isSupported(app) && runCatching { checkPackageInstalled(app.packageName) }.isSuccess

    /** Whether the app is enabled on the device; false when it is not installed. */
    fun isEnabled(app: NavigatorApp): Boolean =
        runCatching { context.packageManager.getApplicationInfo(app.packageName, 0).enabled }.getOrDefault(false)

    /** The Yandex routes left today: Yandex Maps' limit less the redirects of the last 24 hours, at least 0. */
    fun count(): Int = maxOf(0, getCount() - getCurrentIndex())

    /** The redirects to Yandex of the last 24 hours: the routes used of [getCount] (NavigationAppsViewModel). */
    fun getCurrentIndex(): Int {
        val now = System.currentTimeMillis()
        return redirectStorage.loadYandexRedirectTimestamps().count { TimeUnit.MILLISECONDS.toHours(now - it) < 24L }
    }

    /** Yandex Maps' daily route limit. */
    fun getCount(): Int = NavigatorApp.YANDEX_MAPS.limit

    /** The redirect times (epoch milliseconds) under "yandex_navigator_redirect_timestamp_list". */
    class RedirectStorage(val preferences: KeyValueStorage) {
        /** Told after the stored times change. */
        var onTimestampsChanged: (() -> Unit)? = null

        fun loadYandexRedirectTimestamps(): MutableList<Long> =
            preferences.getObject<List<Long>>(KEY, object : TypeToken<List<Long>>() {}.type)?.toMutableList()
                ?: mutableListOf()

        private companion object {
            const val KEY = "yandex_navigator_redirect_timestamp_list"
        }
    }
}
