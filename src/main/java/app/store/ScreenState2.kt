/*
 * Declares streams of active order data and of Optional error text, a separate selection stream,
 * clearing, and an enabled check.
 */
package app.store

import app.common.Optional
import app.order.model.ActiveOrderData
import lj.o_2
import lj.w_2

interface ScreenState2 {
    fun itemsStream(): o_2<ActiveOrderData>

    fun errorStream(): o_2<Optional<String>>

    fun clear()
    fun selectionStream(): w_2<ActiveOrderData>

    fun isEnabled(): Boolean

}
