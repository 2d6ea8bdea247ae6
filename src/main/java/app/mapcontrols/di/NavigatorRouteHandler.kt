package app.mapcontrols.di

import navigator.NavigatorApp
import app.order4.Order as Order2
import route.RouteTarget

/**
 * Результатом является [RouteDecision.OPEN_NAVIGATOR] тогда и только тогда, когда во входящем target
 * есть ровно один адрес к проложению и заказ в режиме выполнения.
 *
 * Если во входящем target все не подходит под условия выше - делегирует обработку с изначально пришедшим target.
 */
internal class NavigatorRouteHandler : RouteHandler() {

    override fun resolve(target: RouteTarget?, navigatorApp: NavigatorApp): RouteDecision {
        return when(target) {
            is Order2 -> {
                // Both conditions are required. Placed after RiderRouteHandler, this never
                // matches, since single-address orders stop there.
                if (
                    target
                        .collectAddresses()
                        .size == 1
                    && target.status.isInDelivery
                ) RouteDecision.OPEN_NAVIGATOR
                else resolveNext(target, navigatorApp)
            }
            else -> resolveNext(target, navigatorApp)
        }
    }
}
