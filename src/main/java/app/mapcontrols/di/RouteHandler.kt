package app.mapcontrols.di

import navigator.NavigatorApp
import route.RouteTarget

/**
 * Обработчик решения что нужно делать при выборе маршрута.
 */
internal abstract class RouteHandler : RouteResolver {
    /**
     * With no next handler linked, the chain ends as UNHANDLED.
     */
    fun resolveNext(target: RouteTarget?, navigatorApp: NavigatorApp): RouteDecision {
        return next?.resolve(target, navigatorApp) ?: RouteDecision.UNHANDLED
    }
    @JvmField
    var next: RouteHandler? = null
}
