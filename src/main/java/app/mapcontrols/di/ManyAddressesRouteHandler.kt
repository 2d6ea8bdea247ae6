package app.mapcontrols.di

import navigator.NavigatorApp
import app.order4.Order as Order2
import route.RouteTarget
import app.order3.OrderStatus2
import prirovio.PriroVioList

/**
 * Результатом является [RouteDecision.ROUTE_MANY_ADDRESSES], когда у заказа во входящем target
 * больше двух адресов к проложению, либо в списке домов больше одного дома.
 *
 * Если адресов к проложению ровно два, но статус заказа = новый - результат тоже [RouteDecision.ROUTE_MANY_ADDRESSES].
 *
 * Если во входящем target все не подходит под условия выше - делегирует обработку с изначально пришедшим target.
 */
internal class ManyAddressesRouteHandler : RouteHandler() {

    override fun resolve(target: RouteTarget?, navigatorApp: NavigatorApp): RouteDecision {
        return when(target) {
            is Order2 -> {
                // && binds tighter than ||: 3 or more addresses always match, exactly 2 only for
                // NEW orders. Placed after SingleAddressRouteHandler, a NEW order with two
                // addresses would get ROUTE_ONE_ADDRESS instead.
                if (
                    target.collectAddresses().size > 2
                    || target.collectAddresses().size == 2 && target.status == OrderStatus2.NEW
                ) RouteDecision.ROUTE_MANY_ADDRESSES
                else resolveNext(target, navigatorApp)
            }

            is PriroVioList -> {
                // An empty houses list also delegates onward.
                if (target.houses.size > 1) RouteDecision.ROUTE_MANY_ADDRESSES
                else resolveNext(target, navigatorApp)
            }
            else -> resolveNext(target, navigatorApp)
        }
    }
}
