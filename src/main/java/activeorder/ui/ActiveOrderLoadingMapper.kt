/*
 * Turns an order ID into a new t_2 that starts with k(true) and, through m, gives
 * ActiveOrderObserver the receiver's delivery items from OrderDataSelector, passed through
 * distinctUntilChanged and combined with orderUpdatesLiveData.
 */
package activeorder.ui

import androidx.lifecycle.t_2
import app.livedata.zip as combineWith
import androidx.lifecycle.distinctUntilChanged
import app.livedata.mapLiveData as map
import kotlin.jvm.internal.Ref

class ActiveOrderLoadingMapper(private val receiver: ActiveOrderViewModel2) : (String) -> t_2<Any> {
    override fun invoke(orderId: String): t_2<Any> {
        return t_2<Any>().apply {
            val store = this
            val viewModel = receiver
            store.k(true)
            // A mutable holder, null at first, shared with ActiveOrderObserver.
            val previousValue = Ref.ObjectRef<Any?>()

            store.m(
                viewModel.activeOrderLiveData
                    .map(OrderDataSelector)
                    .distinctUntilChanged()
                    .combineWith(viewModel.orderUpdatesLiveData),
                ActiveOrderObserver(previousValue, store, viewModel))
        }
    }
}
