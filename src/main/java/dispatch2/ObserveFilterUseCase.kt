/*
 * Produces the repository's order observation for an admin flag, taking that flag from the robot
 * items stream when none is passed in.
 */
package dispatch2

import app.orders4.OrdersRepository
import app.pipeline2.ItemsSource
import app.robot.RobotMappers

class ObserveFilterUseCase(
        private val orderFilterRepository: OrdersRepository,
        private val observeRobotUseCase: ItemsSource
) {

    /**
     * A non-null isAdmin skips the items stream entirely; null sends the items through R with
     * robotTypeConverter, then u, then n0, whose lambda hands its value to observeOrders.
     */
    fun observeOrderFilters(isAdmin: Boolean?) =
            isAdmin?.let { orderFilterRepository.observeOrders(isAdmin) }
            ?: observeRobotUseCase.items()
                    .R(RobotMappers.robotTypeConverter)
                    .u()
                    .n0 {
                        orderFilterRepository.observeOrders(it)
                    }
}
