package app.mapcontrols.di

import navigator.NavigatorApp
import route.RouteTarget

/**
 * Решение что нужно делать при попытке проложить маршрут.
 */
fun interface RouteResolver {
    /**
     * target may be null; every resolver still returns a decision, never null.
     */
    fun resolve(target: RouteTarget?, navigatorApp: NavigatorApp): RouteDecision
}
