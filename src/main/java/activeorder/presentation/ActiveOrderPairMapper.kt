/*
 * Maps an active order to a pair made of its order's id and status, with both typed as nullable
 * Any.
 */
package activeorder.presentation

import app.order4.ActiveOrder

object ActiveOrderPairMapper : Function1<ActiveOrder, Pair<Any?, Any?>> {
    override fun invoke(activeOrder: ActiveOrder): Pair<Any?, Any?> =
        activeOrder.order.let { Pair<Any?, Any?>(it.id, it.status) }
}
