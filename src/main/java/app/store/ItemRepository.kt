/*
 * Declares observing and saving the active order loading state.
 */
package app.store

import app.order.model.ActiveOrderLoadingState
import lj.o_2

interface ItemRepository {
    fun getItems(): o_2<ActiveOrderLoadingState>
    fun saveItem(item: ActiveOrderLoadingState)
}
