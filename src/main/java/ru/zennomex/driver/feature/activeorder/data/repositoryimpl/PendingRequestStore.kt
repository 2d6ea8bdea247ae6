/*
 * Holds the order id last set for a screen hash; getLabel returns it, or null when none is held.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.store.CounterState

class PendingRequestStore : CounterState {

    var state: ActiveOrderScreenVisibleOrderId =
        ActiveOrderScreenVisibleOrderId(null, null)

    override fun getLabel(): String? {
        return state.orderId
    }

    override fun setCount(screenHash: Int) {
        // Clears only on a matching hash: after screen 7 sets "A" and screen 9 sets "B",
        // setCount(7) leaves "B".
        if (state.screenHash == screenHash) {
            state = ActiveOrderScreenVisibleOrderId(null, null)
        }
    }

    override fun setLabelFor(screenHash: Int, orderId: String) {
        state = ActiveOrderScreenVisibleOrderId(screenHash, orderId)
    }
}
