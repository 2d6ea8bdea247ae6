package activeorder.mapper

import app.common.Optional
import app.order3.ActiveOrderNavigatorState
import app.order3.NavigationState
import app.order4.ActiveOrder
import driver.navigation.EstimatedRouteData
import io.reactivex.Observable

/**
 * Maps the active-order screen's events to navigator states (ActiveOrderScreenStateProvider reads
 * them; ScreenStateFactory builds it, with nothing from the graph).
 */
class ActiveOrderScreenStateMapper {

    /** An order that is closing: navigation is no longer requested for it. */
    fun transform(activeOrder: ActiveOrder, activeOrderScreenSessionId: String): Optional<ActiveOrderNavigatorState> =
        Optional(
            ActiveOrderNavigatorState(
                activeOrder.order.id,
                activeOrder.order.status,
                NavigationState.NAVIGATION_NOT_REQUESTED,
                activeOrderScreenSessionId
            )
        )

    /** A finished route search: started when it found a route, else no route found. */
    fun transform(routes: EstimatedRouteData, orderId: String): Observable<NavigationState> =
        if (routes.inProgress) {
            Observable.empty()
        } else if (routes.routeList.isEmpty()) {
            Observable.just(NavigationState.NAVIGATION_ROUTES_NOT_FOUND)
        } else {
            Observable.just(NavigationState.NAVIGATION_STARTED)
        }

    /** The order was not found: nothing to navigate to. */
    fun transform(orderNotFound: Unit, orderId: String): Observable<NavigationState> =
        Observable.just(NavigationState.NAVIGATION_NOT_REQUESTED)

    /** The order's closing times are in use: navigation ends. */
    fun transform(closingTimesUsed: Boolean, orderId: String): Observable<NavigationState> =
        Observable.just(NavigationState.NAVIGATION_NOT_REQUESTED)
}
