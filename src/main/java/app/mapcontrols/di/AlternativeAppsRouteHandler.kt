package app.mapcontrols.di

import driver.session.BannerHost
import navigator.NavigatorApp
import app.order4.Order as Order2
import route.RouteTarget

/**
 * Результатом является [RouteDecision.ALTERNATIVE_VARIANTS], если target - заказ, выбрано Яндекс приложение
 * и менеджер навигационных приложений подтверждает для него обе проверки.
 *
 * Если такой кейс не подходит - делегирует обработку с изначально пришедшим target.
 */
internal class AlternativeAppsRouteHandler(
    private val yandexNavigationAppsManager: BannerHost,
) : RouteHandler() {

    override fun resolve(target: RouteTarget?, navigatorApp: NavigatorApp): RouteDecision {
        return when {
            // Short-circuits: non-orders and non-Yandex apps never reach the manager, and both
            // manager checks must be true.
            target is Order2
                && navigatorApp.isYandex()
                && yandexNavigationAppsManager.isSupported(navigatorApp)
                && yandexNavigationAppsManager.isInstalled(navigatorApp) -> {
                RouteDecision.ALTERNATIVE_VARIANTS
            }
            else -> resolveNext(target, navigatorApp)
        }

    }
}
