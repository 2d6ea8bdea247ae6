package order

import di.OrderDependenciesAdapter
import di.OrderModule

/** The order feature's component; [orderApi] is what the core reaches the orders through. */
class OrderComponent(val dependencies: OrderDependenciesAdapter, val orderModule: OrderModule, marker: Any?) {
    fun orderApi(): OrderComponent = this
}
