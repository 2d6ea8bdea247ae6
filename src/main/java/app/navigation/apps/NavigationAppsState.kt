package app.navigation.apps

import app.features4.FeatureFlags
import driver.session.BannerHost

/**
 * Plain holder; both properties are public and fixed at construction.
 */
class NavigationAppsState(
        val yandexNavigationAppsManager: BannerHost,
        val features: FeatureFlags
)
