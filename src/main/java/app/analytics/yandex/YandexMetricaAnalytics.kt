package app.analytics.yandex

import android.app.Application
import analytics4.Tracker
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

/**
 * Implements Tracker on YandexMetrica. Construction activates the library with the API key and
 * turns on activity auto-tracking. Setting a user ID updates both the shared Tracker field and the
 * YandexMetrica profile ID.
 */
class YandexMetricaAnalytics(application: Application, apiKey: String) : Tracker() {

    init {
        val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
        YandexMetrica.activate(application.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(application)
    }

    /**
     * A null userId is passed to both the Tracker field and YandexMetrica unchanged.
     */
    override fun setUserId(userId: String?) {
        Tracker.userId = userId
        YandexMetrica.setUserProfileID(userId)
    }
}
