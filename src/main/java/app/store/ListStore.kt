/*
 * Declares an observable list of strings, its saving, and binding an order-changed listener.
 */
package app.store

import app.order.model.OrderChangedEvent
import lj.a_2
import lj.o_2

interface ListStore {
    fun observeList(): o_2<List<String>>
    fun saveList(list: List<String>): a_2

    fun bindListener(listener: OrderChangedEvent)
}
