package app.mapcontrols.di

import navigator.NavigatorApp
import app.order4.Order as Order2
import route.RouteTarget
import app.order3.OrderStatus2

/**
 * Результатом является [RouteDecision.ROUTE_TO_RIDER] тогда и только тогда, когда во входящем target
 * есть ровно один адрес к проложению либо заказ назначен.
 *
 * Если во входящем target все не подходит под условия выше - делегирует обработку с изначально пришедшим target.
 */
internal class RiderRouteHandler : RouteHandler() {

    override fun resolve(target: RouteTarget?, navigatorApp: NavigatorApp): RouteDecision {
        return when(target) {
            is Order2 -> {
                // Either condition suffices: an ASSIGNED order matches whatever its address count,
                // and any single-address order matches whatever its status.
                if (
                    target
                        .collectAddresses()
                        .size == 1
                    || target.status == OrderStatus2.ASSIGNED
                ) RouteDecision.ROUTE_TO_RIDER
                else resolveNext(target, navigatorApp)
            }
            else -> resolveNext(target, navigatorApp)
        }
    }
}
