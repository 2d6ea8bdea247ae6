package app.mapcontrols.di

import app.features4.FeatureFlags
import navigator.NavigatorApp
import route.RouteTarget
import app.shared.command.TextExecutor

/**
 * Если включен флаг blockOuterNavigatorRedirect2 - делегирует обработку с навигатором [NavigatorApp.TWO_GIS].
 *
 * Иначе результатом является [RouteDecision.NO_DEFAULT_NAVIGATOR] если дефолтное приложение не установлено.
 *
 * Если установлено - делегирует обработку с изначально пришедшим target.
 */
internal class InstallationAwareRouteHandler(
    private val checkInstallationStatusUseCase: TextExecutor,
    private val features: FeatureFlags,
) : RouteHandler() {

    override fun resolve(target: RouteTarget?, navigatorApp: NavigatorApp): RouteDecision {
        return when {
            // The flag is checked first, so while it is on the chosen app's installation is never
            // checked.
            features.blockOuterNavigatorRedirect2.enabled -> {
                // Every later handler receives TWO_GIS, not the navigatorApp passed in.
                resolveNext(target, NavigatorApp.TWO_GIS)
            }
            // Если приложение не установлено, то нет смысла пытаться проложить маршрут, возвращаем соответствующий результат
            !checkInstallationStatusUseCase.execute(navigatorApp.packageName) -> {
                RouteDecision.NO_DEFAULT_NAVIGATOR
            }
            else -> resolveNext(target, navigatorApp)
        }
    }
}
