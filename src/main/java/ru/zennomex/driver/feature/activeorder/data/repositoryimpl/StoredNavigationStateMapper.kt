/*
 * Turns a stored slot back into ActiveOrderNavigatorState. The caller supplies the status, because
 * StoredNavigationState does not keep one.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.order3.ActiveOrderNavigatorState
import app.order3.OrderStatus2

internal fun toStatusNavigationState(
    state: StoredNavigationState,
    orderStatus: OrderStatus2
) = ActiveOrderNavigatorState(
    orderId = state.orderId,
    orderStatus = orderStatus,
    navigationState = state.state,
    activeOrderScreenSessionId = state.activeOrderScreenSessionId
)
