package app.mapcontrols.di

import navigator.NavigatorApp
import app.order4.Order as Order2
import route.RouteTarget
import ru.zennomex.driver.api.data.GeoPoint
import prirovio.PriroVioList

/**
 * Результатом является [RouteDecision.ROUTE_ONE_ADDRESS], когда у заказа во входящем target
 * ровно два адреса к проложению, в списке домов ровно один дом, либо сам target - точка.
 *
 * Если во входящем target все не подходит под условия выше - делегирует обработку с изначально пришедшим target.
 */
internal class SingleAddressRouteHandler : RouteHandler() {

    override fun resolve(target: RouteTarget?, navigatorApp: NavigatorApp): RouteDecision {
        return when(target) {
            is Order2 -> {
                val addresses = target.collectAddresses()
                // Status is ignored, so any order with exactly two addresses stops the chain here.
                if (addresses.size == 2) RouteDecision.ROUTE_ONE_ADDRESS
                else resolveNext(target, navigatorApp)
            }

            is PriroVioList -> {
                // Zero houses delegate onward; more than one never match here.
                if (target.houses.size == 1) RouteDecision.ROUTE_ONE_ADDRESS
                else resolveNext(target, navigatorApp)
            }

            is GeoPoint -> { RouteDecision.ROUTE_ONE_ADDRESS }
            else -> resolveNext(target, navigatorApp)
        }
    }
}
