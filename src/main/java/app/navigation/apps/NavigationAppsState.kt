package app.navigation.apps

import android.content.Context
import app.features4.FeatureFlags
import driver.session.BannerHost
import navigation.YandexNavConfig

/**
 * Plain holder; both properties are public and fixed at construction.
 */
class NavigationAppsState(
        val yandexNavigationAppsManager: BannerHost,
        val features: FeatureFlags
) {
    /** The application context that the Yandex navigator's link is built in. */
    val yandexNavigatorContext: Context get() = yandexNavigationAppsManager.context

    /** The Yandex navigator's deep-link settings, as the feature toggles now hold them. */
    val yandexNavigatorConfig: YandexNavConfig
        get() = YandexNavConfig(
            features.yandexNavDeepLinkUsageLimit.value,
            features.yandexNavIsClientInfoUsed.value,
            features.yandexNavCustomClientId.value,
            features.yandexNavCustomClientPrivateKey.value
        )
}
